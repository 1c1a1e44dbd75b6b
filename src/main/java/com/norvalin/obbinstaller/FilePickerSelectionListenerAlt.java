/*
 * Handles the picker result on devices below API 23. A path with either decoded suffix is put into
 * currentPath and the text field; any other path gets a toast. If a stored preference equals a
 * decoded value, the listener derives the target directory and disables the inputs. It then runs
 * FileSelectedTaskAlt on a one-off background thread, with a main-looper Handler for the UI
 * restore.
 */
package com.norvalin.obbinstaller;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.github.angads25.filepicker.controller.DialogSelectionListener;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static unnamed.StringDecoder.decode;

class FilePickerSelectionListenerAlt implements DialogSelectionListener {

    final FilePickerClickListener listener;

    FilePickerSelectionListenerAlt(FilePickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelectedFilePaths(String[] files) {
        // The picker is in single-selection mode, so only the first path is checked.
        if (Arrays.asList(files).get(0).toString().endsWith(decode("")) || Arrays.asList(files).get(0).toString().endsWith(decode(""))) {
            this.listener.activity.currentPath = Arrays.asList(files).get(0).toString();
            this.listener.activity.pathInput.setText(this.listener.activity.currentPath);
            // When the preference does not match, nothing more happens here, and the user starts
            // extraction with the extract button.
            if (this.listener.activity.prefs.getString(decode(""), "").equals(decode(""))) {
                if (this.listener.activity.pathInput.getText().toString().length() > 0) {
                    this.listener.activity.tempPath = this.listener.activity.pathInput.getText().toString();
                    // The target directory is the text before the last occurrence of the decoded
                    // separator.
                    this.listener.activity.selectedPath = this.listener.activity.tempPath.substring(0, this.listener.activity.tempPath.lastIndexOf(decode("")));

                    // Disabled until FileSelectedUiUpdaterAlt runs, which keeps a second selection
                    // or click from starting another extraction.
                    this.listener.activity.pathInput.setEnabled(false);
                    this.listener.activity.extractButton.setEnabled(false);
                    this.listener.activity.pickButton.setEnabled(false);
                    this.listener.activity.progressBar.setVisibility(View.VISIBLE);

                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new FileSelectedTaskAlt(this, handler));
                    // Each selection creates, uses and shuts down its own single-thread executor.
                    executor.shutdown();
                } else
                    ToastUtil.showToast(this.listener.activity.getApplicationContext(), decode(""));
            }
        } else
            ToastUtil.showToast(this.listener.activity.getApplicationContext(), decode(""));
    }
}
