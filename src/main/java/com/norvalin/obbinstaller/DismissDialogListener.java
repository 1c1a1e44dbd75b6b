/*
 * Dialog button handler holding the installer activity; its click body is empty, so the button
 * only closes the dialog.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final ObbInstallerActivity activity;

    DismissDialogListener(ObbInstallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
