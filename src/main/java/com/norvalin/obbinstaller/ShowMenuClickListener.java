/*
 * Shows a popup menu anchored to the browse button when the view is clicked, and hands the chosen
 * item to MenuItemClickListener.
 */
package com.norvalin.obbinstaller;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import unnamed.StringDecoder;

class ShowMenuClickListener implements View.OnClickListener {

    final ObbInstallerActivity activity;

    ShowMenuClickListener(ObbInstallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(activity, activity.browseButton);
        Menu menu = popupMenu.getMenu();
        // The first item is added only when the package or path field has text, so the popup holds
        // one or two items.
        if (activity.packageEdit.getText().toString().length() > 0 || activity.pathEdit.getText().toString().length() > 0) {
            menu.add(StringDecoder.decode(""));
        }
        menu.add(StringDecoder.decode(""));

        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
        popupMenu.show();
    }
}
