/*
 * Dialog button listener that keeps a reference to the applications activity. Its click handler
 * performs no work beyond normal dismissal.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsNoOpListener implements DialogInterface.OnClickListener
{
    final MyApplicationsActivity context;

    MyApplicationsNoOpListener(MyApplicationsActivity activity)
    {
        this.context = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
