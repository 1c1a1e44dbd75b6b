/*
 * Opens a popup menu anchored at the name view on SettingsActivity, holding one item that depends
 * on the stored setting, and leaves the choice to NameMenuItemListener.
 */
package com.norvalin.obbinstaller;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import unnamed.StringDecoder;

class NameMenuListener implements View.OnClickListener {

    final SettingsActivity owner;

    NameMenuListener(SettingsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PopupMenu nameMenu = new PopupMenu(owner, owner.nameView);
        Menu nameMenuItems = nameMenu.getMenu();

        // A missing key reads as an empty default. The stored value is compared with a decoded
        // string, and that comparison picks which single item title is offered.
        if(owner.prefs.getString(StringDecoder.decode(""), "")
                .equals(StringDecoder.decode(""))) {
            nameMenuItems.add(StringDecoder.decode(""));
        } else {
            nameMenuItems.add(StringDecoder.decode(""));
        }

        // A new PopupMenu and listener are made on every click; the listener reaches the activity
        // through this object's owner.
        nameMenu.setOnMenuItemClickListener(new NameMenuItemListener(this));
        nameMenu.show();
    }
    }
