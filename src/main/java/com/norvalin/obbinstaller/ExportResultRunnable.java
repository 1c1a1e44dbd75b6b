/*
 * Runs after ExportTask's copy, on the thread of the handler it is posted to, which must be the
 * main thread because it shows dialogs. It hides the progress, checks whether the exported file
 * exists, and fills the activity's shared confirmDialogBuilder with one of two dialogs. Each
 * branch sets the title, the message and both buttons, so no value is left over from an earlier
 * dialog.
 */
package com.norvalin.obbinstaller;

import android.app.AlertDialog;
import android.os.Build;
import android.widget.TextView;

import unnamed.StringDecoder;

class ExportResultRunnable implements Runnable
{
    final ExportTask context;

    ExportResultRunnable(ExportTask task)
    {
        this.context = task;
    }

    @Override
    public void run()
    {
        this.context.context.showProgress(false, "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            this.context.context.confirmDialogBuilder.setIcon(R.drawable.ic_info_black_24dp);
        }
        // The path is built in the same way as ExportTask's copy target: storage path, decoded
        // part, appName, decoded part, versionName, decoded part. The nested concat calls join
        // them left to right. Success is judged by whether the file is present afterwards, not by
        // a result from the copy.
        if (StoragePaths.fileExists(StoragePaths.getExternalStoragePath()
                .concat(StringDecoder.decode("")
                .concat(this.context.context.appName.concat(StringDecoder.decode("")
                .concat(this.context.context.versionName.concat(StringDecoder.decode(""))))))))
        {
            this.context.context.confirmDialogBuilder.setTitle(
                    this.context.context.appName.concat(StringDecoder.decode("")));
            this.context.context.confirmDialogBuilder.setMessage(
                    StoragePaths.getExternalStoragePath()
                            .concat(StringDecoder.decode("")
                            .concat(this.context.context.appName.concat(StringDecoder.decode("")
                            .concat(this.context.context.versionName.concat(StringDecoder.decode("")))))));
            this.context.context.confirmDialogBuilder.setPositiveButton(StringDecoder.decode(""), new MyApplicationsLoadOkListener(this));
            this.context.context.confirmDialogBuilder.setNegativeButton(StringDecoder.decode(""), new MyApplicationsLoadCancelListener(this));
            AlertDialog dialog = this.context.context.confirmDialogBuilder.create();
            // The message view is looked up in the dialog's window after show(), because the
            // dialog's views are created when it is shown; making the text selectable lets the
            // user copy the path.
            dialog.show();
            ((TextView) dialog.getWindow().getDecorView().findViewById(android.R.id.message)).setTextIsSelectable(true);
        }
        else
        {
            // In the branch where the file is missing, the message is fixed and holds no path, and
            // the buttons use the fallback listeners.
            this.context.context.confirmDialogBuilder.setTitle(
                    this.context.context.appName.concat(StringDecoder.decode("")));
            this.context.context.confirmDialogBuilder.setMessage(
                    StringDecoder.decode(""));
            this.context.context.confirmDialogBuilder.setPositiveButton(StringDecoder.decode(""), new MyApplicationsFallbackOkListener(this));
            this.context.context.confirmDialogBuilder.setNegativeButton(StringDecoder.decode(""), new MyApplicationsFallbackCancelListener(this));
            this.context.context.confirmDialogBuilder.create().show();
        }
    }
}
