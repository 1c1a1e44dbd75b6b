/*
 * Click handler that opens the ZIP archiver screen, first checking storage permissions on Android
 * 6 and later. When both runtime permissions are denied, it shows a dialog whose positive button
 * opens the app info page. Otherwise, and on older versions, it retargets the owner's shared
 * intent and starts the archiver. Unlike the scanner listener, it makes no all-files access check.
 */
package com.norvalin.obbinstaller;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import unnamed.StringDecoder;

class ZipArchiverOpenListener implements View.OnClickListener {

    final SelectActivity owner;

    ZipArchiverOpenListener(SelectActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The dialog appears only when both are denied; one granted permission is enough to
            // open the archiver.
            if ((owner.checkSelfPermission(StringDecoder.decode(""))
                    == PackageManager.PERMISSION_DENIED)

                    && (owner.checkSelfPermission(StringDecoder.decode(""))
                    == PackageManager.PERMISSION_DENIED)) {

                // Always true here, since this branch already requires Android 6.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    owner.backDialogBuilder.setIcon(R.drawable.baseline_create_new_folder_36);
                }
                owner.backDialogBuilder.setTitle(StringDecoder.decode(""));
                owner.backDialogBuilder.setMessage(StringDecoder.decode(""));
                owner.backDialogBuilder.setPositiveButton(StringDecoder.decode(""), new PermissionGrantClickListener(this));
                owner.backDialogBuilder.setNegativeButton(StringDecoder.decode(""), new PermissionCancelClickListener(this));

                owner.backDialogBuilder.create().show();
            } else {

                owner.activityIntent.setClass(owner.getApplicationContext(), ZipArchiverActivity.class);

                owner.startActivity(owner.activityIntent);
            }
        }

        else {
            owner.activityIntent.setClass(owner.getApplicationContext(), ZipArchiverActivity.class);
            owner.startActivity(owner.activityIntent);
        }
    }
}
