/*
 * Dialog button handler that, when clicked, finishes the owning activity together with the
 * activities beneath it sharing its affinity.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ExitAppClickListener implements DialogInterface.OnClickListener {

    final SelectActivity owner;

    ExitAppClickListener(SelectActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.finishAffinity();
    }
}
