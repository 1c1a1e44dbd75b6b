package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class DismissClickListener22 implements DialogInterface.OnClickListener {

    final FilePickerLauncher owner;

    DismissClickListener22(FilePickerLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
