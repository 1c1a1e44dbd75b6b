/*
 * Handles the negative button of a dialog for a FilePickerButtonListener; it has no effect, so the
 * dialog simply closes when the button is pressed.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ApkStorageCancelListener implements DialogInterface.OnClickListener {

    final FilePickerButtonListener owner;

    ApkStorageCancelListener(FilePickerButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
