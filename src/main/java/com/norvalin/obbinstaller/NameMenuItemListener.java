/*
 * Acts on the item chosen from the popup that NameMenuListener builds. A recognised title writes a
 * decoded value under a decoded key in SettingsActivity's preferences. The name label is then
 * refreshed from the stored preference, so the screen shows what was actually saved.
 */
package com.norvalin.obbinstaller;

import android.view.MenuItem;
import android.widget.PopupMenu;

import unnamed.StringDecoder;

class NameMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final NameMenuListener owner;

    NameMenuItemListener(NameMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        String title = menuItem.getTitle().toString();
        // The switch chooses a case by the title's String.hashCode and each case then checks
        // equals, because different strings can share a hash. A title that matches neither case
        // falls to default and changes nothing.
        switch (title.hashCode()) {
            case 877168408: {
                if (title.equals(StringDecoder.decode(""))) {
                    owner.owner.prefs.edit().putString(StringDecoder.decode(""), StringDecoder.decode(""))
                            .commit();
                    // The label is read back from the preferences after commit() instead of being
                    // set directly, so it shows the stored value.
                    owner.owner.nameView.setText(owner.owner.prefs.getString(StringDecoder.decode(""), ""));
                }
                break;
            }

            case 1999036088: {
                if (title.equals(StringDecoder.decode(""))) {
                    owner.owner.prefs.edit().putString(StringDecoder.decode(""), StringDecoder.decode(""))
                            .commit();
                    owner.owner.nameView.setText(owner.owner.prefs.getString(StringDecoder.decode(""), ""));
                }
                break;
            }

            default:
                break;
        }
        // True is returned for every item, marking the click as handled even when no title
        // matched.
        return true;
    }
}
