/*
 * Dialog button listener holding an ObbInstallerOpenListener host; clicking does nothing, so the
 * dialog's own dismissal is the only effect.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class StoragePermissionCancelListener implements DialogInterface.OnClickListener {
    final ObbInstallerOpenListener host;

    StoragePermissionCancelListener(ObbInstallerOpenListener theHost) {
        host = theHost;
    }

    public void onClick(DialogInterface dialog, int id) {
        //
        // Do nothing ...
        //
    }
}
