package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsRefreshFallbackOkListener implements DialogInterface.OnClickListener
{
    final MyApplicationsRefreshResultRunnable context;

    MyApplicationsRefreshFallbackOkListener(MyApplicationsRefreshResultRunnable task)
    {
        this.context = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
