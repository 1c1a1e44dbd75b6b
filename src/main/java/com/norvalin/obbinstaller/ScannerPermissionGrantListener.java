/*
 * Positive-button handler for the scanner's runtime-permission dialog, reaching the activity
 * through its ObbScannerOpenListener owner to open the app info page.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ScannerPermissionGrantListener implements DialogInterface.OnClickListener {

            final ObbScannerOpenListener owner;

            ScannerPermissionGrantListener(ObbScannerOpenListener owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                owner.owner.openAppInfo();


            }
        }
