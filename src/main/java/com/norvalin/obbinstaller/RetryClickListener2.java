package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class RetryClickListener2 implements DialogInterface.OnClickListener {

    final FilePickerLauncher owner;

    RetryClickListener2(FilePickerLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        owner.activity.openAppSettings();

    }
}
