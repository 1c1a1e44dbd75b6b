package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {

    final FilePickerLauncher owner;

    DismissClickListener2(FilePickerLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
