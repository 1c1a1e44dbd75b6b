/*
 * Shows a one-item popup menu anchored at SettingsActivity's path view, with the item chosen by
 * the current stored setting, and routes the choice to PathMenuItemListener.
 */
package com.norvalin.obbinstaller;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import static unnamed.StringDecoder.decode;

class PathMenuListener implements View.OnClickListener {

    final SettingsActivity activity;

    PathMenuListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(this.activity, this.activity.pathView);
        Menu menu = popupMenu.getMenu();
        // The preference defaults to an empty string when absent. Its value decides which of two
        // decoded titles is offered, so the menu never holds both.
        if (this.activity.prefs.getString(decode(""), "").equals(decode("")))
            menu.add(decode(""));
        else
            menu.add(decode(""));

        popupMenu.setOnMenuItemClickListener(new PathMenuItemListener(this));
        popupMenu.show();
    }
}
