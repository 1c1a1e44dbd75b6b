/*
 * Keeps an alternate export task reference for a dialog button. Its handler body is empty, so
 * clicking just closes the dialog.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsRefreshFallbackCancelListener implements DialogInterface.OnClickListener
{
    final ExportResultRunnableAlt context;

    MyApplicationsRefreshFallbackCancelListener(ExportResultRunnableAlt task)
    {
        this.context = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
