/*
 * Runs on the UI thread after each RefreshTimerTask tick and shows either the app list or the
 * empty layout.
 */
package com.norvalin.obbinstaller;

import android.view.View;

import unnamed.StringDecoder;

class EmptyStateUpdater implements Runnable {
    final RefreshTimerTask timerTask;

    EmptyStateUpdater(RefreshTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // With no items, the list is hidden and the empty layout is shown with its status text.
        // Otherwise the list is shown and the empty layout hidden.
        if (this.timerTask.activity.appItems.size() == 0) {
            this.timerTask.activity.appList.setVisibility(View.GONE);
            this.timerTask.activity.emptyLayout.setVisibility(View.VISIBLE);
            this.timerTask.activity.statusText.setText(StringDecoder.decode(""));
            return;
        }
        this.timerTask.activity.appList.setVisibility(View.VISIBLE);
        this.timerTask.activity.emptyLayout.setVisibility(View.GONE);
    }
}
