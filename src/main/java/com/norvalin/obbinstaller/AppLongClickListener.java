/*
 * Opens a five-entry popup menu on a long press over a list row. It passes the row's position to a
 * ContextMenuClickHandler, which runs the chosen action.
 */
package com.norvalin.obbinstaller;

import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import unnamed.StringDecoder;

class AppLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyApplicationsActivity activity;

    AppLongClickListener(MyApplicationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long rowId) {
        PopupMenu popup = new PopupMenu(this.activity, view);
        Menu menu = popup.getMenu();
        menu.add(StringDecoder.decode(""));
        menu.add(StringDecoder.decode(""));
        menu.add(StringDecoder.decode(""));
        menu.add(StringDecoder.decode(""));
        menu.add(StringDecoder.decode(""));
        // The position is captured here so the chosen action applies to the pressed row.
        popup.setOnMenuItemClickListener(new ContextMenuClickHandler(this, position));
        popup.show();
        // Returning true consumes the long press, so the ordinary item click does not also fire.
        return true;
    }
}
