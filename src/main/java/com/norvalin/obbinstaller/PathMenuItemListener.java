/*
 * Applies the item chosen in the popup from PathMenuListener: it stores a decoded value under a
 * decoded preference key and sets pathView to a matching decoded text.
 */
package com.norvalin.obbinstaller;

import android.view.MenuItem;
import android.widget.PopupMenu;

import static unnamed.StringDecoder.decode;

class PathMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final PathMenuListener menuListener;

    PathMenuItemListener(PathMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String title = item.getTitle().toString();
        // The titles are compared in order, and only the first match acts; a title matching
        // neither leaves the preferences and the view unchanged.
        if (title.equals(decode(""))) {
            menuListener.activity.prefs.edit().putString(decode(""), decode("")).commit();
            // pathView is set from a decoded literal rather than read back from the preferences,
            // so the two must be kept in step by hand.
            menuListener.activity.pathView.setText(decode(""));
        } else if (title.equals(decode(""))) {
            menuListener.activity.prefs.edit().putString(decode(""), decode("")).commit();
            menuListener.activity.pathView.setText(decode(""));
        }
        return true;
    }
}
