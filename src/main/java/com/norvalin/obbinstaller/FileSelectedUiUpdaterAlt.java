/*
 * Posted by FileSelectedTaskAlt when extraction ends. It re-enables the path field and both
 * buttons and hides the progress bar that FilePickerSelectionListenerAlt showed.
 */
package com.norvalin.obbinstaller;

import android.view.View;

class FileSelectedUiUpdaterAlt implements Runnable {

    final FileSelectedTaskAlt task;

    FileSelectedUiUpdaterAlt(FileSelectedTaskAlt task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.listener.listener.activity.pathInput.setEnabled(true);
        this.task.listener.listener.activity.extractButton.setEnabled(true);
        this.task.listener.listener.activity.pickButton.setEnabled(true);
        this.task.listener.listener.activity.progressBar.setVisibility(View.GONE);
    }
}
