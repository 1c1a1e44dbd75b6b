/*
 * Closes the DebugActivity when the dialog button wired to this listener is pressed; the dialog
 * and button index are ignored.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class DebugCloseListener implements DialogInterface.OnClickListener {

    final DebugActivity activity;

    DebugCloseListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface d, int i) {
        this.activity.finish();
    }
}
