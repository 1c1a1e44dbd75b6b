/*
 * Listener for the dialog's negative button that does nothing itself; the alert dialog dismisses
 * itself when a button is pressed.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final AppItemClickListener parent;

    NoOpClickListener(AppItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
