/*
 * Handles a dialog's positive button for a FilePickerButtonListener: it follows that listener's
 * activity field and calls openAppSettings, and AlertDialog closes the dialog.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ApkInstallOkListener implements DialogInterface.OnClickListener {

    final FilePickerButtonListener owner;

    ApkInstallOkListener(FilePickerButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.activity.openAppSettings();

    }
}
