/*
 * Handles the install button. Installation goes ahead only when both text fields are non-empty,
 * the named package is installed and the path exists, and it then calls startInstall with the path
 * and the package. Any failed check shows a toast instead. On API 23 and later, a denied
 * permission comes first: the activity's shared alertBuilder is set up with a title, a message and
 * two buttons and shown, and the field checks are skipped. The result of the package check is also
 * stored in the activity's packageInstalled field.
 */
package com.norvalin.obbinstaller;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import unnamed.StringDecoder;

class ObbInstallerStartListener implements View.OnClickListener
{
    final ObbInstallerActivity activity;

    ObbInstallerStartListener(ObbInstallerActivity obbInstallerActivity)
    {
        this.activity = obbInstallerActivity;
    }

    @Override
    public void onClick(View v)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // checkSelfPermission is only available from API 23, so this check sits inside the
            // version guard.
            if (this.activity.checkSelfPermission(
                    StringDecoder.decode("")) ==
                    PackageManager.PERMISSION_DENIED)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    this.activity.alertBuilder.setIcon(R.drawable.ic_info_black_24dp);
                }
                this.activity.alertBuilder.setTitle(
                        StringDecoder.decode(""));
                this.activity.alertBuilder.setMessage(
                        StringDecoder.decode(""));
                this.activity.alertBuilder.setPositiveButton(
                        StringDecoder.decode(""), new InstallClickListener(this));
                this.activity.alertBuilder.setNegativeButton(
                        StringDecoder.decode(""), new DismissClickListener(this));
                // Returning here means the user must click again after the permission dialog
                // before any install check runs.
                this.activity.alertBuilder.create().show();
                return;
            }
            // Only the length is tested, so a field holding only spaces still counts as filled.
            if (this.activity.packageEdit.getText().toString().length() > 0 &&
                    this.activity.pathEdit.getText().toString().length() > 0 )
            {
                this.activity.packageInstalled =
                        this.activity.isPackageInstalled(this.activity.packageEdit.getText().toString());
                // A missing package and a missing file both lead to the same toast, so the user
                // cannot tell which check failed.
                if (this.activity.packageInstalled &&
                        StoragePaths.fileExists(this.activity.pathEdit.getText().toString()))
                {
                    this.activity.startInstall(this.activity.pathEdit.getText().toString(),
                            this.activity.packageEdit.getText().toString());
                }
                else
                {
                    ToastUtil.showToast(this.activity.getApplicationContext(),
                            StringDecoder.decode(""));
                }
            }
            else
            {
                ToastUtil.showToast(this.activity.getApplicationContext(),
                        StringDecoder.decode(""));
            }
        }
        else
        {
            // Below API 23 no runtime permission is checked, only the two fields, the package and
            // the file.
            if (this.activity.packageEdit.getText().toString().length() > 0 &&
                    this.activity.pathEdit.getText().toString().length() > 0)
            {
                this.activity.packageInstalled =
                        this.activity.isPackageInstalled(this.activity.packageEdit.getText().toString());
                if (this.activity.packageInstalled &&
                        StoragePaths.fileExists(this.activity.pathEdit.getText().toString()))
                {
                    this.activity.startInstall(this.activity.pathEdit.getText().toString(),
                            this.activity.packageEdit.getText().toString());
                    return;
                }
                ToastUtil.showToast(this.activity.getApplicationContext(),
                        StringDecoder.decode(""));
                return;
            }
            ToastUtil.showToast(this.activity.getApplicationContext(),
                    StringDecoder.decode(""));
        }
    }
}
