/*
 * Button callback for a dialog that keeps an export task reference. Its empty handler leaves only
 * the dialog's standard dismissal.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsFallbackCancelListener implements DialogInterface.OnClickListener
{
    final ExportResultRunnable context;

    MyApplicationsFallbackCancelListener(ExportResultRunnable task)
    {
        this.context = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
