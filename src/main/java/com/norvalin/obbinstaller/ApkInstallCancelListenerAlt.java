/*
 * Handles a negative dialog button for a FilePickerButtonListener. The click has no effect beyond
 * the dialog closing, which AlertDialog does on its own.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ApkInstallCancelListenerAlt implements DialogInterface.OnClickListener {

    final FilePickerButtonListener owner;

    ApkInstallCancelListenerAlt(FilePickerButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
