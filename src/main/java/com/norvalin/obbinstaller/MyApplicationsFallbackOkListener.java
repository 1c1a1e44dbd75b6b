/*
 * Dialog button callback built around an export task. Pressing it runs no code of its own beyond
 * the dialog's dismissal.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsFallbackOkListener implements DialogInterface.OnClickListener
{
    final ExportResultRunnable context;

    MyApplicationsFallbackOkListener(ExportResultRunnable task)
    {
        this.context = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
