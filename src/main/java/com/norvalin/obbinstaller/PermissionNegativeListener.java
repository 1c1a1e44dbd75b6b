/*
 * Negative button of ArchiveButtonListener's permission dialog; it does nothing, so the dialog
 * just closes and no extraction starts.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class PermissionNegativeListener implements DialogInterface.OnClickListener {

    final ArchiveButtonListener listener;

    PermissionNegativeListener(ArchiveButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface d, int i) { }
}
