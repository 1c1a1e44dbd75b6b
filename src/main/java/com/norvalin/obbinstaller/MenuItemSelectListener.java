/*
 * Handles clicks on the items added by MoreMenuListener. It identifies the clicked item by its
 * title and runs the matching action on the activity: either one of its open methods (privacy,
 * contact, help, about, settings) or a chooser around a newly built intent.
 */
package com.norvalin.obbinstaller;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import unnamed.StringDecoder;

class MenuItemSelectListener implements PopupMenu.OnMenuItemClickListener {
  final MoreMenuListener host;

  MenuItemSelectListener(MoreMenuListener theHost) {
    host = theHost;
  }
  
  public boolean onMenuItemClick(MenuItem item) {
      String menuItemTitle = item.getTitle().toString();

      //
      // Titles are matched by their hash first, then by the full text.
      //
      switch (menuItemTitle.hashCode()) {
          // A title whose hash matches a case but whose text differs does nothing, and titles
          // matching no case fall through to default.
          case -1069410038:
              if (menuItemTitle.equals(StringDecoder.decode(""))) {
                  host.activity.openPrivacyLink();
              }
              break;
          case 420345376:
              if (menuItemTitle.equals(StringDecoder.decode(""))) {
                  // Builds an intent from a decoded action, type and two string extras, then wraps
                  // it in a chooser so the user picks which app receives it.
                  Intent tmpIntent = new Intent(StringDecoder.decode(""));

                  tmpIntent.setType(StringDecoder.decode(""));
                  tmpIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                  tmpIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));

                  host.activity.startActivity(Intent.createChooser(tmpIntent, StringDecoder.decode("")));
              }
              break;
          case 485347041:
              if (menuItemTitle.equals(StringDecoder.decode(""))) {
                  host.activity.openContactLink();
              }
              break;
          case 657067134:
              if (menuItemTitle.equals(StringDecoder.decode(""))) {
                  host.activity.openHelpLink();
              }
              break;
          case 662717134:
              if (menuItemTitle.equals(StringDecoder.decode(""))) {
                  host.activity.openAbout();
              }
              break;
          case 1499275331:
              if (menuItemTitle.equals(StringDecoder.decode(""))) {
                  host.activity.openSettings();
              }
              break;
          case 2133280216:
              if (menuItemTitle.equals(StringDecoder.decode(""))) {
                  Intent tmpIntent = new Intent(StringDecoder.decode(""));

                  tmpIntent.setType(StringDecoder.decode(""));
                  // Unlike the other intent branch, this extra is a one-element String array
                  // rather than a single String.
                  tmpIntent.putExtra(StringDecoder.decode(""), new String[] { StringDecoder.decode("") });
                  tmpIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));

                  host.activity.startActivity(Intent.createChooser(tmpIntent, StringDecoder.decode("")));
              }
              break;
          default:
              break;
      }

      // Returns true for every title, matched or not, so the click is always reported as handled.
      return true;
  }
}
