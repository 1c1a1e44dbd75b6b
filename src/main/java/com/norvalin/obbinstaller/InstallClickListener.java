/*
 * Dialog button that opens the app's settings screen by calling openAppSettings on the activity
 * reached through its listener.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class InstallClickListener implements DialogInterface.OnClickListener {

    final ObbInstallerStartListener listener;

    InstallClickListener(ObbInstallerStartListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        listener.activity.openAppSettings();
    }
}
