/*
 * Handles the negative button of the all-files access dialog that ObbInstallerOpenListener shows;
 * pressing it opens nothing and only lets the dialog close.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class AllFilesAccessCancelListener implements DialogInterface.OnClickListener {
    final ObbInstallerOpenListener host;

    AllFilesAccessCancelListener(ObbInstallerOpenListener theHost) {
        host = theHost;
    }

    public void onClick(DialogInterface dialog, int id) {
        //
        // Do nothing ...
        //
    }
}
