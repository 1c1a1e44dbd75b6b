/*
 * Dialog button that launches the app for a package name fixed at construction, and shows a toast
 * with that app's label when the launch throws.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;
import android.content.Intent;

import unnamed.StringDecoder;

class LaunchAppClickListener implements DialogInterface.OnClickListener {

    private final String packageName;
    final ObbInstallerActivity activity;

    LaunchAppClickListener(ObbInstallerActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // getLaunchIntentForPackage can return null when the package has no launchable activity.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        try {
            // Any exception from starting the activity, such as no matching activity, is caught
            // and turned into a toast.
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast(activity.getApplicationContext(), activity.getAppLabel(packageName).concat(StringDecoder.decode("")));
        }
    }
}
