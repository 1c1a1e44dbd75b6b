/*
 * Button callback for a dialog, built with the alternate export task. Its onClick has no body, so
 * the dialog simply dismisses.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsRefreshOkListener implements DialogInterface.OnClickListener
{
    final ExportResultRunnableAlt context;

    MyApplicationsRefreshOkListener(ExportResultRunnableAlt task)
    {
        this.context = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
