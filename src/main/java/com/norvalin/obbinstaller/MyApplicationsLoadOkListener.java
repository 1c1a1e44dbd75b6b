/*
 * Holds an export task for a dialog button. Its click handler has no statements, so the dialog
 * just closes.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsLoadOkListener implements DialogInterface.OnClickListener
{
    final ExportResultRunnable context;

    MyApplicationsLoadOkListener(ExportResultRunnable task)
    {
        this.context = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
