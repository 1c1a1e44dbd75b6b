/*
 * Runs on the main thread after ArchiveTaskAlt finishes. It re-enables the path field and both
 * buttons and hides the progress bar, undoing what ArchiveButtonListener set before the task
 * started.
 */
package com.norvalin.obbinstaller;

import android.view.View;

class ArchiveTaskAltUiUpdater implements Runnable {

    final ArchiveTaskAlt task;

    ArchiveTaskAltUiUpdater(ArchiveTaskAlt task) {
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
