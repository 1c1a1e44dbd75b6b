/*
 * TimerTask that moves to the UI thread with runOnUiThread to run StartSelectRunnable when the
 * splash timer fires.
 */
package com.norvalin.obbinstaller;

import java.util.TimerTask;

class UiTimerTask extends TimerTask {
    final MainActivity activity;

    UiTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new StartSelectRunnable(this));
    }
}
