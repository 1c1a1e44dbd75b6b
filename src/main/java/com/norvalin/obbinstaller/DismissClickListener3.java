package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class DismissClickListener3 implements DialogInterface.OnClickListener {

    final FilePickerLauncher owner;

    DismissClickListener3(FilePickerLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
