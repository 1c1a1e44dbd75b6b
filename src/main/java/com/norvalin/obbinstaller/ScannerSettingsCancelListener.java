/*
 * Negative-button handler paired with ScannerSettingsGrantListener in the scanner's all-files
 * access dialog; its click does nothing, so the scanner stays closed.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ScannerSettingsCancelListener implements DialogInterface.OnClickListener {

            final ObbScannerOpenListener owner;

            ScannerSettingsCancelListener(ObbScannerOpenListener owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }
