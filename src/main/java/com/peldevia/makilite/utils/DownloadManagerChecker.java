/*
 * Reads whether the system download provider package is enabled and, if not, shows a dialog that
 * cannot be cancelled, whose ok button is handled by DownloadDisabledListener. The check's result
 * is returned either way, so callers can stop a download when it is false.
 */
package com.peldevia.makilite.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;

import com.fastfacebooklite.R;

public final class DownloadManagerChecker {

    public static boolean checkDownloadManager(final Context context) {
        // On Android this throws IllegalArgumentException if no package with this name is
        // installed.
        int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
        boolean enabled;
        // The until-used state counts as disabled from SDK 18 on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            // The default and explicitly enabled states both pass, so a provider never toggled
            // counts as enabled.
            enabled = state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
        } else {
            enabled = state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
        }
        if(!enabled) {
            AppCompatTextView messageView = new AppCompatTextView(context);
            messageView.setTextSize(16);
            messageView.setText(context.getString(R.string.download_manager_disabled));
            // Padding values are raw pixels (left, top, right, bottom), with no bottom padding.
            messageView.setPadding(50, 50, 50, 0);
            messageView.setTextColor(ContextCompat.getColor(context, R.color.black));
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(messageView)
                    .setPositiveButton("ok", new DownloadDisabledListener(context))
                    .setCancelable(false).create();
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        }
        // Returns at once while the dialog stays open.
        return enabled;
    }
}
