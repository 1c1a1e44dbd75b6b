package com.norvalin.obbinstaller;

import android.content.DialogInterface;
import android.content.Intent;

class LaunchAppClickListener implements DialogInterface.OnClickListener {

    private final String packageName;
    final ObbInstallerActivity activity;

    LaunchAppClickListener(ObbInstallerActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        activity.startActivity(intent);
    }
}
