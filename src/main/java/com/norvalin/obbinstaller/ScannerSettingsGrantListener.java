/*
 * Positive-button handler for a scanner all-files access dialog, going through the
 * ObbScannerOpenListener owner to the activity's openAllFilesAccessSettings so the user can switch
 * that access on.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ScannerSettingsGrantListener implements DialogInterface.OnClickListener {

            final ObbScannerOpenListener owner;

            ScannerSettingsGrantListener(ObbScannerOpenListener owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                owner.owner.openAllFilesAccessSettings();


            }
        }
