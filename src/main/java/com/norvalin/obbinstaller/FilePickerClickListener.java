/*
 * Opens a single-file picker rooted at external storage that lists only files with two decoded
 * extensions. On API 23 and above, if one runtime permission is denied, it shows an explanatory
 * dialog instead, using the activity's shared builder. That dialog's positive button opens app
 * settings and its negative button does nothing. The picker is stored on the activity as
 * filePicker. A chosen file goes to FilePickerSelectionListener on API 23 and above and to
 * FilePickerSelectionListenerAlt below that.
 */
package com.norvalin.obbinstaller;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

import java.io.File;

import static unnamed.StringDecoder.decode;

class FilePickerClickListener implements View.OnClickListener {

    final ZipArchiverActivity activity;

    FilePickerClickListener(ZipArchiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Unlike the extract button, a single denied check is enough to block the picker.
            if (this.activity.checkSelfPermission(decode("")) == PackageManager.PERMISSION_DENIED) {
                // Always true here, since API 23 implies API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    this.activity.dialogBuilder.setIcon(R.drawable.storage_key_icon);

                this.activity.dialogBuilder.setTitle(decode(""));

                this.activity.dialogBuilder.setMessage(decode(""));

                this.activity.dialogBuilder.setPositiveButton(decode(""), new StoragePositiveListener(this));

                this.activity.dialogBuilder.setNegativeButton(decode(""), new StorageNegativeListener(this));
                this.activity.dialogBuilder.create().show();
            } else {
                DialogProperties properties = new DialogProperties();
                properties.selection_mode = DialogConfigs.SINGLE_MODE;
                properties.selection_type = DialogConfigs.FILE_SELECT;
                // The root, error directory and starting offset all point at the same external
                // storage directory.
                properties.root = new File(StoragePaths.getExternalStoragePath());
                properties.error_dir = new File(StoragePaths.getExternalStoragePath());
                properties.offset = new File(StoragePaths.getExternalStoragePath());
                // Only files ending in one of these two decoded extensions are listed.
                properties.extensions = new String[] { decode(""), decode("") };
                // A fresh picker replaces any earlier one on the activity on every click.
                this.activity.filePicker = new FilePickerDialog(this.activity, properties);
                this.activity.filePicker.setTitle(decode(""));
                this.activity.filePicker.setDialogSelectionListener(new FilePickerSelectionListener(this));
                this.activity.filePicker.setPositiveBtnName(decode(""));
                this.activity.filePicker.setNegativeBtnName(decode(""));
                this.activity.filePicker.show();
            }
        } else {
            // Below API 23 no permission check is made; apart from that, only the selection
            // listener differs from the branch above.
            DialogProperties properties = new DialogProperties();
            properties.selection_mode = DialogConfigs.SINGLE_MODE;
            properties.selection_type = DialogConfigs.FILE_SELECT;
            properties.root = new File(StoragePaths.getExternalStoragePath());
            properties.error_dir = new File(StoragePaths.getExternalStoragePath());
            properties.offset = new File(StoragePaths.getExternalStoragePath());
            properties.extensions = new String[] { decode(""), decode("") };
            this.activity.filePicker = new FilePickerDialog(this.activity, properties);
            this.activity.filePicker.setTitle(decode(""));
            this.activity.filePicker.setDialogSelectionListener(new FilePickerSelectionListenerAlt(this));
            this.activity.filePicker.setPositiveBtnName(decode(""));
            this.activity.filePicker.setNegativeBtnName(decode(""));
            this.activity.filePicker.show();
        }
    }
}
