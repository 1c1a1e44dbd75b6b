/*
 * Handles the positive button of the all-files access dialog: it reaches the SelectActivity
 * through the stored ObbInstallerOpenListener and asks it to open the access settings screen.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class AllFilesAccessOkListener implements DialogInterface.OnClickListener {
    final ObbInstallerOpenListener host;

    AllFilesAccessOkListener(ObbInstallerOpenListener theHost) {
        host = theHost;
    }

    public void onClick(DialogInterface dialog, int id) {
        host.activity.openAllFilesAccessSettings();
    }
}
