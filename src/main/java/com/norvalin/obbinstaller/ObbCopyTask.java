/*
 * Background copy job. It copies the chosen file into the activity's destPath under its own file
 * name, creating that folder first if it is missing. It then posts a CopyResultUpdater to the
 * handler, so the result is shown on the handler's thread.
 */
package com.norvalin.obbinstaller;

import android.net.Uri;
import android.os.Handler;

class ObbCopyTask implements Runnable {

    private final String path;
    private final Handler handler;
    final ObbInstallerActivity activity;

    ObbCopyTask(ObbInstallerActivity activity, String path, Handler handler) {
        this.activity = activity;
        this.path = path;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (StoragePaths.fileExists(activity.destPath)) {
            StoragePaths.copyFile(path, activity.destPath.concat(Uri.parse(path).getLastPathSegment()));
        } else {
            // If the folder still doesn't exist after creation, no copy happens, but the result is
            // posted anyway and CopyResultUpdater then finds no file.
            StoragePaths.createDirectory(activity.destPath);
            if (StoragePaths.fileExists(activity.destPath)) {
                StoragePaths.copyFile(path, activity.destPath.concat(Uri.parse(path).getLastPathSegment()));
            }
        }
        handler.post(new CopyResultUpdater(this, path));
    }
}
