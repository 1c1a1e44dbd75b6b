/*
 * Dialog button listener holding the alternate export task. Pressing the button runs nothing here
 * except the dialog's standard dismissal.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsRefreshFallbackOkListener implements DialogInterface.OnClickListener
{
    final ExportResultRunnableAlt context;

    MyApplicationsRefreshFallbackOkListener(ExportResultRunnableAlt task)
    {
        this.context = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
