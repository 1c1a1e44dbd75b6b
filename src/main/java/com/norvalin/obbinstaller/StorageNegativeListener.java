/*
 * Negative button of FilePickerClickListener's permission dialog; it does nothing, so the dialog
 * closes and no picker opens.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class StorageNegativeListener implements DialogInterface.OnClickListener {

    final FilePickerClickListener listener;

    StorageNegativeListener(FilePickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface d, int i) { }
}
