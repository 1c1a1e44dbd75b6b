/*
 * Dialog button listener that, on click, calls openAppInfo on the activity of its
 * ObbInstallerOpenListener host.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class StoragePermissionOkListener implements DialogInterface.OnClickListener {
    final ObbInstallerOpenListener host;

    StoragePermissionOkListener(ObbInstallerOpenListener theHost) {
        host = theHost;
    }

    public void onClick(DialogInterface dialog, int id) {
        host.activity.openAppInfo();
    }
}
