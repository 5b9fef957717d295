/*
 * Robolectric test that checkDownloadManager returns true while the downloads provider is enabled,
 * and false once it is disabled, leaving a dialog whose positive button opens that provider's
 * settings page.
 */
package com.peldevia.makilite.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.fastfacebooklite.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerCheckerTest {

    private static final String DOWNLOADS = "com.android.providers.downloads";

    @Test
    public void showsDialogOnlyWhenDisabledAndOpensSettings() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setTheme(R.style.Theme_AppCompat);
        // Registers the provider, so the first check sees it installed and enabled.
        shadowOf(activity.getPackageManager()).addPackage(DOWNLOADS);
        assertTrue(DownloadManagerChecker.checkDownloadManager(activity));

        // DISABLED_UNTIL_USED counts as disabled, so the next check fails and shows a dialog.
        activity.getPackageManager().setApplicationEnabledSetting(DOWNLOADS,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED, 0);
        assertFalse(DownloadManagerChecker.checkDownloadManager(activity));
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Runs queued main-thread work so the click's effects land before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("package:" + DOWNLOADS, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
