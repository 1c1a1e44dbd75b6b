/*
 * Performs the same background extraction as ArchiveTask for devices below API 23. It derives the
 * target from the path text, unzips into it, may delete the source, and finishes by posting
 * ArchiveTaskAltUiUpdater to the main thread.
 */
package com.norvalin.obbinstaller;

import android.net.Uri;
import android.os.Handler;

import static unnamed.StringDecoder.decode;

class ArchiveTaskAlt implements Runnable {

    private final Handler handler;
    final ArchiveButtonListener listener;

    ArchiveTaskAlt(ArchiveButtonListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Reads the text field on the worker thread and keeps the value in the activity's shared
        // tempPath.
        this.listener.activity.tempPath = this.listener.activity.pathInput.getText().toString();
        // Replaces the last URI segment found after the final decoded marker with a decoded
        // string, which yields the directory to extract into.
        this.listener.activity.selectedPath = this.listener.activity.tempPath.replace(Uri.parse(this.listener.activity.tempPath.substring(this.listener.activity.tempPath.lastIndexOf(decode("")), this.listener.activity.tempPath.length())).getLastPathSegment(), decode(""));
        StoragePaths.createDirectory(this.listener.activity.selectedPath);

        boolean extracted = this.listener.activity.unzip(this.listener.activity.tempPath, this.listener.activity.selectedPath);

        // Deletion needs all three: a successful unzip, an existing target, and the stored
        // preference matching a decoded value.
        if (extracted && StoragePaths.fileExists(this.listener.activity.selectedPath) && this.listener.activity.prefs.getString(decode(""), "").equals(decode("")))
            StoragePaths.deleteFile(this.listener.activity.tempPath);

        // Runs whether or not extraction succeeded, so the controls never stay disabled.
        this.handler.post(new ArchiveTaskAltUiUpdater(this));
    }
}
