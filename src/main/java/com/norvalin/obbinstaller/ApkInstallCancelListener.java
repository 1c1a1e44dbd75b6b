/*
 * Handles a dialog's negative button for a FilePickerButtonListener; it does nothing, so the press
 * only closes the dialog, which AlertDialog does by itself.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ApkInstallCancelListener implements DialogInterface.OnClickListener {

    final FilePickerButtonListener owner;

    ApkInstallCancelListener(FilePickerButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
