/*
 * Runs the background half of an automatic extraction. It unzips tempPath into selectedPath,
 * deletes the archive under the same three conditions as ArchiveTask, and posts
 * FileSelectedUiUpdater to restore the UI.
 */
package com.norvalin.obbinstaller;

import android.os.Handler;

import static unnamed.StringDecoder.decode;

class FileSelectedTask implements Runnable {

    private final Handler handler;
    final FilePickerSelectionListener listener;

    FileSelectedTask(FilePickerSelectionListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Uses tempPath and selectedPath exactly as the selection listener set them on the main
        // thread; they are not re-derived here.
        boolean extracted = this.listener.listener.activity.unzip(this.listener.listener.activity.tempPath, this.listener.listener.activity.selectedPath);

        if (extracted && StoragePaths.fileExists(this.listener.listener.activity.selectedPath) && this.listener.listener.activity.prefs.getString(decode(""), "").equals(decode("")))
            StoragePaths.deleteFile(this.listener.listener.activity.tempPath);

        // Posted even when unzip fails, so the controls are always re-enabled.
        this.handler.post(new FileSelectedUiUpdater(this));
    }
}
