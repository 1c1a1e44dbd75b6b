/*
 * Runs on the UI thread when the splash timer fires. It stops the splash task and the timer, then
 * starts SelectActivity.
 */
package com.norvalin.obbinstaller;

class StartSelectRunnable implements Runnable {
    final UiTimerTask timerTask;

    StartSelectRunnable(UiTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        this.timerTask.activity.splashTask.cancel();
        // Cancelling the timer stops any further scheduled runs, so the activity is started only
        // once.
        this.timerTask.activity.timer.cancel();
        // The activity's existing intent object is reused, with only its target class set.
        this.timerTask.activity.intent.setClass(this.timerTask.activity.getApplicationContext(), SelectActivity.class);
        this.timerTask.activity.startActivity(this.timerTask.activity.intent);
    }
}
