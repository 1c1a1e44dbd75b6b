package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class StoragePermissionOkListener implements DialogInterface.OnClickListener {
    final StartButtonListener host;

    StoragePermissionOkListener(StartButtonListener theHost) {
        host = theHost;
    }

    public void onClick(DialogInterface dialog, int id) {
        host.activity.openAppInfo();
    }
}
