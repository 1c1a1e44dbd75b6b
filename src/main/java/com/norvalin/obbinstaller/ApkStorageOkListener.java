/*
 * Handles the positive button of a dialog for a FilePickerButtonListener: it calls openAppInfo on
 * the owner's activity, and AlertDialog closes the dialog afterwards.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ApkStorageOkListener implements DialogInterface.OnClickListener {

    final FilePickerButtonListener owner;

    ApkStorageOkListener(FilePickerButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.activity.openAppInfo();
    }
}
