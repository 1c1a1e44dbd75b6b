/*
 * Handles a positive dialog button in the same way as ApkInstallOkListener: it reaches the owner's
 * activity and calls openAppSettings when the button is pressed.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ApkInstallOkListenerAlt implements DialogInterface.OnClickListener {

    final FilePickerButtonListener owner;

    ApkInstallOkListenerAlt(FilePickerButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        owner.activity.openAppSettings();

    }
}
