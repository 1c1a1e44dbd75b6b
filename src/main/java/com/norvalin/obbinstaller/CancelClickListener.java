/*
 * Dialog button handler that keeps a reference to its menu listener and does nothing on click, so
 * the dialog simply closes.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {


    final MenuItemClickListener parent;

    CancelClickListener(MenuItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
