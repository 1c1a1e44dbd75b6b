/*
 * Positive-button handler for the all-files access dialog shown on Android 10 and later; it asks
 * the owning activity, via ObbScannerOpenListener, to open the all-files access settings.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ScannerStorageGrantListener implements DialogInterface.OnClickListener {

            final ObbScannerOpenListener owner;

            ScannerStorageGrantListener(ObbScannerOpenListener owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                owner.owner.openAllFilesAccessSettings();


            }
        }
