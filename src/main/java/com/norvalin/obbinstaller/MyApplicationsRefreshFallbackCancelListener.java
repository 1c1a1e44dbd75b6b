package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsRefreshFallbackCancelListener implements DialogInterface.OnClickListener
{
    final MyApplicationsRefreshResultRunnable context;

    MyApplicationsRefreshFallbackCancelListener(MyApplicationsRefreshResultRunnable task)
    {
        this.context = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
