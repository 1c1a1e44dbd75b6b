/*
 * Runs one of five activity actions for the app row chosen in the long-press popup. The action is
 * picked by matching the menu item's title text.
 */
package com.norvalin.obbinstaller;

import android.view.MenuItem;
import android.widget.PopupMenu;

import unnamed.StringDecoder;

class ContextMenuClickHandler implements PopupMenu.OnMenuItemClickListener {
    final AppLongClickListener parent;
    private final int position;

    ContextMenuClickHandler(AppLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Matching is by title, so these strings must equal the ones AppLongClickListener adds to
        // the menu.
        String str = item.getTitle().toString();
        int obj = -1;
        // The hash only narrows the candidates; equals confirms the match. A title matching no
        // case leaves obj at -1, which falls to default and does nothing.
        switch (str.hashCode()) {
            case -1667792353:
                if (str.equals(StringDecoder.decode(""))) {
                    obj = 4;
                    break;
                }
                break;
            case -685653215:
                if (str.equals(StringDecoder.decode(""))) {
                    obj = 3;
                    break;
                }
                break;
            case -537036135:
                if (str.equals(StringDecoder.decode(""))) {
                    obj = 2;
                    break;
                }
                break;
            case 2464362:
                if (str.equals(StringDecoder.decode(""))) {
                    obj = 1;
                    break;
                }
                break;
            case 1780034033:
                if (str.equals(StringDecoder.decode(""))) {
                    obj = 0;
                    break;
                }
                break;
        }
        // Each index hands the stored row position to one activity method. That position refers to
        // the appItems list as it was when the popup opened.
        switch (obj) {
            case 0:
                this.parent.activity.shareApp(this.position);
                break;
            case 1:
                this.parent.activity.launchApp(this.position);
                break;
            case 2:
                // This action reads a value from the row's map under a decoded key and passes it
                // to openUrl.
                this.parent.activity.openUrl(this.parent.activity.appItems.get(this.position).get(StringDecoder.decode("")).toString());
                break;
            case 3:
                this.parent.activity.openStore(this.position);
                break;
            case 4:
                this.parent.activity.exportApp(this.position);
                break;
            default:
                break;
        }
        // The click is always reported as handled, even when no action matched.
        return true;
    }
}
