/*
 * Main-thread step queued by ThemeUpdateTask. It paints the settings screen's backLayout black
 * when darkThemeSwitch is checked and white otherwise.
 */
package com.norvalin.obbinstaller;

import android.graphics.Color;

class ThemeApplier implements Runnable {

    final ThemeUpdateTask task;

    ThemeApplier(ThemeUpdateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.activity.darkThemeSwitch.isChecked())
            this.task.activity.backLayout.setBackgroundColor(Color.BLACK);
        else
            this.task.activity.backLayout.setBackgroundColor(Color.WHITE);
    }
}
