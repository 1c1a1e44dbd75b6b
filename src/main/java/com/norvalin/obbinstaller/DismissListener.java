/*
 * Empty dialog button handler holding its CopyResultUpdater; clicking only lets the dialog
 * dismiss.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    final CopyResultUpdater host;

    DismissListener(CopyResultUpdater host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
