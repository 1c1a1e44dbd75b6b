package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class RetryClickListener2 implements DialogInterface.OnClickListener {

    final FilePickerButtonListener owner;

    RetryClickListener2(FilePickerButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        owner.activity.openAppSettings();

    }
}
