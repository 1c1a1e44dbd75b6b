/*
 * On click, builds a popup menu anchored at activity.moreButton with seven titled items and hands
 * selection to MenuItemSelectListener.
 */
package com.norvalin.obbinstaller;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import unnamed.StringDecoder;

class MoreMenuListener implements View.OnClickListener {
  final SelectActivity activity;

  MoreMenuListener(SelectActivity theActivity) {
    activity = theActivity;
  }

  public void onClick(View v) {
    PopupMenu moreMenu = new PopupMenu(activity, activity.moreButton);
    Menu menuOpts = moreMenu.getMenu();
      
    // Items carry only titles; MenuItemSelectListener matches on title text, so these strings must
    // stay in step with its comparisons.
    menuOpts.add(StringDecoder.decode(""));
    menuOpts.add(StringDecoder.decode(""));
    menuOpts.add(StringDecoder.decode(""));
    menuOpts.add(StringDecoder.decode(""));
    menuOpts.add(StringDecoder.decode(""));
    menuOpts.add(StringDecoder.decode(""));
    menuOpts.add(StringDecoder.decode(""));
      
    moreMenu.setOnMenuItemClickListener(new MenuItemSelectListener(MoreMenuListener.this));
    moreMenu.show();
  }
}
