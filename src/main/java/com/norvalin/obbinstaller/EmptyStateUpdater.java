package com.norvalin.obbinstaller;

import unnamed.StringDecoder;

class EmptyStateUpdater implements Runnable {
    final RefreshTimerTask timerTask;

    EmptyStateUpdater(RefreshTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        if (this.timerTask.activity.appItems.size() == 0) {
            this.timerTask.activity.appList.setVisibility(8);
            this.timerTask.activity.searchBar.setVisibility(0);
            this.timerTask.activity.statusText.setText(StringDecoder.decode(""));
            return;
        }
        this.timerTask.activity.appList.setVisibility(0);
        this.timerTask.activity.searchBar.setVisibility(8);
    }
}
