/*
 * Positive-button handler for the archiver's permission dialog; it reaches the activity through
 * the archiver listener and opens the app info page.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class PermissionGrantClickListener implements DialogInterface.OnClickListener {

        final ZipArchiverOpenListener owner;

        PermissionGrantClickListener(ZipArchiverOpenListener owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

            owner.owner.openAppInfo();


        }
}
