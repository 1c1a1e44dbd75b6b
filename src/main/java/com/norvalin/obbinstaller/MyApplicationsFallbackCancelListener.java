package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsFallbackCancelListener implements DialogInterface.OnClickListener
{
    final MyApplicationsLoadResultRunnable context;

    MyApplicationsFallbackCancelListener(MyApplicationsLoadResultRunnable task)
    {
        this.context = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
