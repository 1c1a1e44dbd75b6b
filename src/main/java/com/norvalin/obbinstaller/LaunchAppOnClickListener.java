/*
 * Positive button of the copy-success dialog. It launches the app whose package name is in the
 * installer's package field, or shows a toast with its label if starting it throws.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;
import android.content.Intent;

import unnamed.StringDecoder;

class LaunchAppOnClickListener implements DialogInterface.OnClickListener {

    final CopyResultUpdater parent;

    LaunchAppOnClickListener(CopyResultUpdater parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package name is read from the field at click time, not when the dialog was built, so
        // any edit made in between changes which app is launched.
        Intent intent = parent.task.activity.getPackageManager().getLaunchIntentForPackage(parent.task.activity.packageEdit.getText().toString());
        try {
            parent.task.activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast(parent.task.activity.getApplicationContext(), parent.task.activity.getAppLabel(parent.task.activity.packageEdit.getText().toString()).concat(StringDecoder.decode("")));
        }
    }
}
