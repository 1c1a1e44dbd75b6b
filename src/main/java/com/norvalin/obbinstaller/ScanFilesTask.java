/*
 * Background scan. It resets the scan index and both result lists, walks external storage,
 * processes the files found, then posts a ListRefresher to the handler so the list is updated on
 * that thread.
 */
package com.norvalin.obbinstaller;

import android.os.Handler;

class ScanFilesTask implements Runnable {

    final ObbScannerActivity activity;
    private final Handler handler;

    ScanFilesTask(ObbScannerActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The reset has to come before the scan, so a repeated scan doesn't keep results from the
        // previous run.
        activity.fileIndex = 0;

        activity.resultItems.clear();
        activity.candidateFiles.clear();
        activity.scanDirectory(StoragePaths.getExternalStoragePath());
        activity.processNextFile();

        handler.post(new ListRefresher(ScanFilesTask.this));
    }
}
