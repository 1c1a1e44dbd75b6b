/*
 * Dialog button listener holding an export task. Its onClick body is empty, so the dialog simply
 * dismisses on click.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsLoadCancelListener implements DialogInterface.OnClickListener
{
    final ExportResultRunnable context;

    MyApplicationsLoadCancelListener(ExportResultRunnable task)
    {
        this.context = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
