/*
 * Dialog button handler that, on click, asks the owning SelectActivity to open the app settings
 * screen.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class SelectActivityRetryListener implements DialogInterface.OnClickListener {

    final SelectActivity owner;

    SelectActivityRetryListener(SelectActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.openAppSettings();
    }
}
