/*
 * Negative-button handler for the all-files access dialog shown on Android 10 and later; its click
 * does nothing, so the scanner is not opened.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ScannerStorageCancelListener implements DialogInterface.OnClickListener {

            final ObbScannerOpenListener owner;

            ScannerStorageCancelListener(ObbScannerOpenListener owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }
