/*
 * Dialog button handler that opens the system app-details settings screen for the downloads
 * provider package.
 */
package com.peldevia.makilite.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class DownloadDisabledListener implements DialogInterface.OnClickListener {

    private final Context context;

    DownloadDisabledListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package: URI picks whose details page opens; which button was pressed is ignored.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.android.providers.downloads")));
    }
}
