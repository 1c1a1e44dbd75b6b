/*
 * Runs on the handler's thread after a copy finishes, to restore the installer screen and report
 * the outcome. It re-enables the inputs and hides the progress bar, then checks whether the copied
 * file now exists under the activity's destPath. If it does, the shared alertBuilder offers to
 * launch the app named in the package field. Otherwise it shows a message naming the file, with a
 * share button and a close button.
 */
package com.norvalin.obbinstaller;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import unnamed.StringDecoder;

class CopyResultUpdater implements Runnable {

    final ObbCopyTask task;
    private final String path;

    CopyResultUpdater(ObbCopyTask task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public void run() {
        // Every input is re-enabled and the progress bar hidden before any dialog appears, so the
        // screen is usable whichever branch runs.
        task.activity.installButton.setEnabled(true);
        task.activity.browseButton.setEnabled(true);
        task.activity.packageEdit.setEnabled(true);
        task.activity.pathEdit.setEnabled(true);
        task.activity.progressBar.setVisibility(View.GONE);

        // The icon is set only on API 21 and later; older builds keep whatever icon the shared
        // builder already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            task.activity.alertBuilder.setIcon(R.drawable.confirm);
        }

        // The expected file is destPath plus the last path segment of the source path, the same
        // name ObbCopyTask copies to, so destPath has to end with a separator for the two to
        // match.
        if (StoragePaths.fileExists(task.activity.destPath.concat(Uri.parse(path).getLastPathSegment()))) {
            task.activity.alertBuilder.setTitle(StringDecoder.decode(""));
            task.activity.alertBuilder.setMessage(task.activity.getAppLabel(task.activity.packageEdit.getText().toString()).concat(StringDecoder.decode("")).concat(task.activity.getAppLabel(task.activity.packageEdit.getText().toString()).concat(StringDecoder.decode(""))));
            // Because alertBuilder is shared, each branch sets both buttons again so that no
            // listener from an earlier dialog carries over.
            task.activity.alertBuilder.setPositiveButton(StringDecoder.decode(""), new LaunchAppOnClickListener(CopyResultUpdater.this));
            task.activity.alertBuilder.setNegativeButton(StringDecoder.decode(""), new DismissListener(CopyResultUpdater.this));
            task.activity.alertBuilder.create().show();
        } else {
            task.activity.alertBuilder.setTitle(StringDecoder.decode(""));
            task.activity.alertBuilder.setMessage(StringDecoder.decode("")
                    .concat(Uri.parse(path).getLastPathSegment()
                            .concat(StringDecoder.decode(""))));
            task.activity.alertBuilder.setPositiveButton(StringDecoder.decode(""), new ShareIntentClickListener(CopyResultUpdater.this));
            task.activity.alertBuilder.setNegativeButton(StringDecoder.decode(""), new CloseListener(CopyResultUpdater.this));
            task.activity.alertBuilder.create().show();
        }
    }
}
