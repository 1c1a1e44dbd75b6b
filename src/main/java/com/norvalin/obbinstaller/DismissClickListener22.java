package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class DismissClickListener22 implements DialogInterface.OnClickListener {

    final FilePickerButtonListener owner;

    DismissClickListener22(FilePickerButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
