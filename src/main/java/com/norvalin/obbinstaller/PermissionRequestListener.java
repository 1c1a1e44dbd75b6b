/*
 * Dialog button that sends the user to the app's settings screen, reaching the activity through
 * its menu listener.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class PermissionRequestListener implements DialogInterface.OnClickListener {

    final MenuItemClickListener parent;

    PermissionRequestListener(MenuItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.outer.activity.openAppSettings();
    }
}
