package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class MyApplicationsFallbackOkListener implements DialogInterface.OnClickListener
{
    final MyApplicationsLoadResultRunnable context;

    MyApplicationsFallbackOkListener(MyApplicationsLoadResultRunnable task)
    {
        this.context = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
