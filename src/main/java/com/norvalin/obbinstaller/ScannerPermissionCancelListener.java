/*
 * Negative-button handler for the scanner's runtime-permission dialog; clicking it takes no
 * action, so the scanner is not opened and the user stays put.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ScannerPermissionCancelListener implements DialogInterface.OnClickListener {

            final ObbScannerOpenListener owner;

            ScannerPermissionCancelListener(ObbScannerOpenListener owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }
