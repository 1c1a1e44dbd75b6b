package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsRefreshCancelListener implements DialogInterface.OnClickListener
{
    final MyApplicationsRefreshResultRunnable context;

    MyApplicationsRefreshCancelListener(MyApplicationsRefreshResultRunnable task)
    {
        this.context = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
