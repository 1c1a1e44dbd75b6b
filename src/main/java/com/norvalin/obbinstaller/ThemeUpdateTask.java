/*
 * A timer callback that hands the theme change to the UI thread through ThemeApplier, because
 * views are touched only there.
 */
package com.norvalin.obbinstaller;

import java.util.TimerTask;

class ThemeUpdateTask extends TimerTask {

    final SettingsActivity activity;

    ThemeUpdateTask(SettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ThemeApplier(this));
    }
}
