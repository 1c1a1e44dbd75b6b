/*
 * Handles a click that starts extracting the archive whose path is in the activity's text field.
 * On API 23 and above it first checks two runtime permissions. If both are denied, it shows a
 * dialog built with the activity's shared builder, whose buttons either open app settings or do
 * nothing. Otherwise, when the path is non-empty, it locks the path field and both buttons, shows
 * the progress bar, and runs an extraction task on a one-off background thread. It passes that
 * task a main-looper Handler so the task can restore the UI afterwards. An empty path only
 * produces a toast.
 */
package com.norvalin.obbinstaller;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static unnamed.StringDecoder.decode;

class ArchiveButtonListener implements View.OnClickListener {

    /**
     * The activity whose views, dialog builder and path fields every branch reads and writes.
     */
    final ZipArchiverActivity activity;

    ArchiveButtonListener(ZipArchiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The dialog appears only when both checks are denied, so granting either one lets
            // extraction proceed.
            if (this.activity.checkSelfPermission(decode("")) == PackageManager.PERMISSION_DENIED &&
                    this.activity.checkSelfPermission(decode("")) == PackageManager.PERMISSION_DENIED) {
                // Always true inside this branch, because API 23 is later than API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    this.activity.dialogBuilder.setIcon(R.drawable.storage_key_icon);

                this.activity.dialogBuilder.setTitle(decode(""));

                this.activity.dialogBuilder.setMessage(decode(""));

                this.activity.dialogBuilder.setPositiveButton(decode(""), new PermissionPositiveListener(this));

                this.activity.dialogBuilder.setNegativeButton(decode(""), new PermissionNegativeListener(this));
                this.activity.dialogBuilder.create().show();
            } else {
                // Disabling the inputs before starting keeps a second click from launching another
                // extraction over the same activity fields while one is still running.
                if (this.activity.pathInput.getText().toString().length() > 0) {
                    this.activity.pathInput.setEnabled(false);
                    this.activity.extractButton.setEnabled(false);
                    this.activity.pickButton.setEnabled(false);
                    this.activity.progressBar.setVisibility(View.VISIBLE);

                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new ArchiveTask(this, handler));
                    // shutdown lets the queued task finish and then ends the thread, so each click
                    // builds and discards its own executor.
                    executor.shutdown();
                } else {
                    ToastUtil.showToast(this.activity.getApplicationContext(), decode(""));
                }
            }
        } else {
            // Below API 23 there is no runtime check, and ArchiveTaskAlt runs in place of
            // ArchiveTask.
            if (this.activity.pathInput.getText().toString().length() > 0) {
                this.activity.pathInput.setEnabled(false);
                this.activity.extractButton.setEnabled(false);
                this.activity.pickButton.setEnabled(false);
                this.activity.progressBar.setVisibility(View.VISIBLE);

                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(new ArchiveTaskAlt(this, handler));
                executor.shutdown();
            } else {
                ToastUtil.showToast(this.activity.getApplicationContext(), decode(""));
            }
        }
    }
}
