package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class DismissClickListener3 implements DialogInterface.OnClickListener {

    final FilePickerButtonListener owner;

    DismissClickListener3(FilePickerButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
