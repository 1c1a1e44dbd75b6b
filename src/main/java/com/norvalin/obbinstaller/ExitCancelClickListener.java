/*
 * Dialog button handler whose click does nothing, so the dialog simply dismisses and the activity
 * stays open.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ExitCancelClickListener implements DialogInterface.OnClickListener {

    final SelectActivity owner;

    ExitCancelClickListener(SelectActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
