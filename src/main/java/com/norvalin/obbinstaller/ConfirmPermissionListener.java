/*
 * Handles a dialog's positive button for MyApplicationsActivity; pressing it calls openAppSettings
 * on the stored activity, and the dialog then closes.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class ConfirmPermissionListener implements DialogInterface.OnClickListener
{
    final MyApplicationsActivity context;

    ConfirmPermissionListener(MyApplicationsActivity activity)
    {
        this.context = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.context.openAppSettings();
    }
}
