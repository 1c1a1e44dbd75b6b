package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {

    final FilePickerButtonListener owner;

    DismissClickListener2(FilePickerButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
