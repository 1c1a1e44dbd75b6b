/*
 * Copies the selected app's source file to external storage under a name built from appName and
 * versionName, then posts ExportResultRunnableAlt to the handler so the result is shown there.
 */
package com.norvalin.obbinstaller;

import android.os.Handler;

import unnamed.StringDecoder;

class ExportTaskAlt implements Runnable
{
    final MyApplicationsActivity context;

    private final Handler progressHandler;

    ExportTaskAlt(MyApplicationsActivity activity, Handler handler)
    {
        this.context = activity;
        this.progressHandler = handler;
    }

    @Override
    public void run()
    {
        StoragePaths.copyFile(this.context.appSourceDir, StoragePaths.getExternalStoragePath()
                .concat(StringDecoder.decode("")
                .concat(this.context.appName.concat(StringDecoder.decode("")
                .concat(this.context.versionName.concat(StringDecoder.decode("")))))));
        // The post comes after the copy has returned, so the result runnable's file check never
        // runs before the copy is finished.
        this.progressHandler.post(new ExportResultRunnableAlt(this));
    }
}
