package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class InstallPermissionOkListener implements DialogInterface.OnClickListener {
    final StartButtonListener host;

    InstallPermissionOkListener(StartButtonListener theHost) {
        host = theHost;
    }

    public void onClick(DialogInterface dialog, int id) {
        host.activity.openStoreListing();
    }
}
