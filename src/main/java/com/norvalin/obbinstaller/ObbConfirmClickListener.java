package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ObbConfirmClickListener implements DialogInterface.OnClickListener {

    final FilePickerButtonListener owner;

    ObbConfirmClickListener(FilePickerButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.activity.openAppInfo();
    }
}
