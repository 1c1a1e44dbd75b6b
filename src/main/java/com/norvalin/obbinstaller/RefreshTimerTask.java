/*
 * TimerTask runs on the timer's own thread, so it hands the view update to the UI thread through
 * runOnUiThread.
 */
package com.norvalin.obbinstaller;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final MyApplicationsActivity activity;

    RefreshTimerTask(MyApplicationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new EmptyStateUpdater(this));
    }
}
