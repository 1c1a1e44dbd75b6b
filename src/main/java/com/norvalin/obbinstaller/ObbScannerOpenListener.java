/*
 * Click handler that opens the OBB scanner screen only once the needed storage access is in place,
 * and otherwise explains what is missing in a dialog. On Android 6 and later it first checks two
 * runtime permissions; if both are denied, a dialog offers to open the app info page. On Android
 * 10 and later it also requires owner.hasAllFilesAccess() to be true, and otherwise offers the
 * all-files access settings instead. The owner's shared dialog builder and shared intent are
 * reused on every click, so settings left on them by earlier clicks or other listeners carry over
 * unless overwritten here.
 */
package com.norvalin.obbinstaller;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import unnamed.StringDecoder;

class ObbScannerOpenListener implements View.OnClickListener {

        final SelectActivity owner;

            ObbScannerOpenListener(SelectActivity owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // The dialog appears only when both checks report denied; if either permission
                    // is granted, the flow moves on to the all-files check or opens the scanner.
                    if ((owner.checkSelfPermission(StringDecoder.decode(""))
                            == PackageManager.PERMISSION_DENIED)

                            && (owner.checkSelfPermission(StringDecoder.decode(""))
                            == PackageManager.PERMISSION_DENIED)) {

                        // Always true inside this branch, since Android 6 is later than Lollipop,
                        // so the icon is always set.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            owner.backDialogBuilder.setIcon(R.drawable.baseline_create_new_folder_36);
                        }
                        owner.backDialogBuilder.setTitle(StringDecoder.decode(""));
                        owner.backDialogBuilder.setMessage(StringDecoder.decode(""));
                        owner.backDialogBuilder.setPositiveButton(StringDecoder.decode(""), new ScannerPermissionGrantListener(this));
                        owner.backDialogBuilder.setNegativeButton(StringDecoder.decode(""), new ScannerPermissionCancelListener(this));

                        // create() builds a fresh dialog from the builder's current settings each
                        // time it is called.
                        owner.backDialogBuilder.create().show();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Android 10 and later, with at least one permission granted, the
                        // scanner opens only if all-files access is reported.
                        if (owner.hasAllFilesAccess()) {
                            // setClass retargets the owner's shared intent, replacing any
                            // component set on it before, for example by ZipArchiverOpenListener.
                            owner.activityIntent.setClass(owner.getApplicationContext(), ObbScannerActivity.class);

                            owner.startActivity(owner.activityIntent);
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                owner.backDialogBuilder.setIcon(R.drawable.baseline_create_new_folder_36);
                            }
                            owner.backDialogBuilder.setTitle(StringDecoder.decode(""));
                            owner.backDialogBuilder.setMessage(StringDecoder.decode(""));
                            owner.backDialogBuilder.setPositiveButton(StringDecoder.decode(""), new ScannerStorageGrantListener(this));
                            owner.backDialogBuilder.setNegativeButton(StringDecoder.decode(""), new ScannerStorageCancelListener(this));
                            owner.backDialogBuilder.create().show();
                        }
                    }
                    else {
                        // Android 6 through 9 with at least one permission granted: no all-files
                        // check is made, and the scanner opens directly.
                        owner.activityIntent.setClass(owner.getApplicationContext(), ObbScannerActivity.class);

                        owner.startActivity(owner.activityIntent);
                    }
                }

                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (owner.hasAllFilesAccess()) {
                        owner.activityIntent.setClass(owner.getApplicationContext(), ObbScannerActivity.class);

                        owner.startActivity(owner.activityIntent);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            owner.backDialogBuilder.setIcon(R.drawable.baseline_create_new_folder_36);
                        }
                        owner.backDialogBuilder.setTitle(StringDecoder.decode(""));
                        owner.backDialogBuilder.setMessage(StringDecoder.decode(""));
                        owner.backDialogBuilder.setPositiveButton(StringDecoder.decode(""), new ScannerSettingsGrantListener(this));
                        owner.backDialogBuilder.setNegativeButton(StringDecoder.decode(""), new ScannerSettingsCancelListener(this));

                        owner.backDialogBuilder.create().show();
                    }
                }
                else {
                    // Below Android 6, permissions are granted at install time, so the scanner
                    // opens without any check.
                    owner.activityIntent.setClass(owner.getApplicationContext(), ObbScannerActivity.class);
                    owner.startActivity(owner.activityIntent);
                }
            }
}
