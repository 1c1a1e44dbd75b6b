/*
 * Main-thread step posted by ArchiveTask once extraction ends. It re-enables the path field and
 * both buttons and hides the progress bar that ArchiveButtonListener showed.
 */
package com.norvalin.obbinstaller;

import android.view.View;

class ArchiveTaskUiUpdater implements Runnable {

    final ArchiveTask task;

    ArchiveTaskUiUpdater(ArchiveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.listener.activity.pathInput.setEnabled(true);
        this.task.listener.activity.extractButton.setEnabled(true);
        this.task.listener.activity.pickButton.setEnabled(true);
        this.task.listener.activity.progressBar.setVisibility(View.GONE);
    }
}
