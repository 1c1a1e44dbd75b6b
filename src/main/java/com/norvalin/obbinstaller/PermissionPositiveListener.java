/*
 * Positive button of ArchiveButtonListener's permission dialog. It opens the app's settings
 * through the activity, and extraction is not started from here.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class PermissionPositiveListener implements DialogInterface.OnClickListener {

    final ArchiveButtonListener listener;

    PermissionPositiveListener(ArchiveButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface d, int i) {
        this.listener.activity.openAppSettings();
    }
}
