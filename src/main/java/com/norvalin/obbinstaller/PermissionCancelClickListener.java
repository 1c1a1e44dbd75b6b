/*
 * Negative-button handler for the archiver's permission dialog that takes no action, leaving the
 * user on the selection screen.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class PermissionCancelClickListener implements DialogInterface.OnClickListener {

    final ZipArchiverOpenListener owner;

    PermissionCancelClickListener(ZipArchiverOpenListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
