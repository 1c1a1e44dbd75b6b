/*
 * Dialog button handler that stores its ObbInstallerStartListener and does nothing on click,
 * letting the dialog close by itself.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final ObbInstallerStartListener activity;

    DismissClickListener(ObbInstallerStartListener activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
