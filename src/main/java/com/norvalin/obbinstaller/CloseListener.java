/*
 * Empty dialog button handler holding its CopyResultUpdater; a click does nothing beyond the
 * dialog's own dismissal.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class CloseListener implements DialogInterface.OnClickListener {

    final CopyResultUpdater host;

    CloseListener(CopyResultUpdater host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
