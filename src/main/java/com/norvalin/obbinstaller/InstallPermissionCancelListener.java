package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class InstallPermissionCancelListener implements DialogInterface.OnClickListener {
    final StartButtonListener host;

    InstallPermissionCancelListener(StartButtonListener theHost) {
        host = theHost;
    }

    public void onClick(DialogInterface dialog, int id) {
        //
        // Do nothing ...
        //
    }
}
