/*
 * Dialog button callback built around the alternate export task. The empty onClick leaves only the
 * dialog's usual dismissal.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsRefreshCancelListener implements DialogInterface.OnClickListener
{
    final ExportResultRunnableAlt context;

    MyApplicationsRefreshCancelListener(ExportResultRunnableAlt task)
    {
        this.context = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
