/*
 * Acts on the browse popup's items, which it tells apart only by their titles. One item opens a
 * single-file picker rooted at external storage. On API 23 and later it first checks a runtime
 * permission, and if that is denied it offers a settings dialog instead. The other item clears the
 * package and path fields. A picked file comes back through the selection listener into the
 * activity.
 */
package com.norvalin.obbinstaller;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

import java.io.File;

import unnamed.StringDecoder;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final ShowMenuClickListener outer;

    MenuItemClickListener(ShowMenuClickListener outer) {
        this.outer = outer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String title = item.getTitle().toString();
        // titles are matched by hash first, then by value
        switch (title.hashCode()) {
            // Case labels are hashes of the decoded titles; the equals check rejects a different
            // title that happens to share the hash.
            case -1392112431:
                if (title.equals(StringDecoder.decode(""))) {
                    // checkSelfPermission exists only from API 23, so older builds go straight to
                    // the picker.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // When the permission is denied, the shared alertBuilder explains why and
                        // offers the settings screen, and the picker is not opened.
                        if (outer.activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED) {
                            // Inside the API 23 branch this check always passes, so the icon is
                            // always set here.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                outer.activity.alertBuilder.setIcon(R.drawable.confirm);
                            }
                            outer.activity.alertBuilder.setTitle(StringDecoder.decode(""));
                            outer.activity.alertBuilder.setMessage(StringDecoder.decode(""));
                            // Both buttons are set again because alertBuilder is shared with the
                            // other dialogs of the same activity.
                            outer.activity.alertBuilder.setPositiveButton(StringDecoder.decode(""), new PermissionRequestListener(this));
                            outer.activity.alertBuilder.setNegativeButton(StringDecoder.decode(""), new CancelClickListener(this));
                            outer.activity.alertBuilder.create().show();
                        } else {
                            // The picker allows one file and no folders. Its root, error folder
                            // and starting folder are all the external storage path, and it
                            // accepts a single extension.
                            DialogProperties properties = new DialogProperties();
                            properties.selection_mode = DialogConfigs.SINGLE_MODE;
                            properties.selection_type = DialogConfigs.FILE_SELECT;
                            properties.root = new File(StoragePaths.getExternalStoragePath());
                            properties.error_dir = new File(StoragePaths.getExternalStoragePath());
                            properties.offset = new File(StoragePaths.getExternalStoragePath());
                            properties.extensions = new String[]{StringDecoder.decode("")};
                            // The new picker is stored on the activity, replacing any earlier one.
                            outer.activity.filePicker = new FilePickerDialog(outer.activity, properties);
                            outer.activity.filePicker.setTitle(StringDecoder.decode(""));
                            // On API 23 and later the selection goes to ObbFileSelectListener; the
                            // older branch below uses ObbFileSelectListenerAlt with otherwise
                            // identical settings.
                            outer.activity.filePicker.setDialogSelectionListener(new ObbFileSelectListener(this));
                            outer.activity.filePicker.setPositiveBtnName(StringDecoder.decode(""));
                            outer.activity.filePicker.setNegativeBtnName(StringDecoder.decode(""));
                            outer.activity.filePicker.show();
                        }
                    } else {
                        DialogProperties properties = new DialogProperties();
                        properties.selection_mode = DialogConfigs.SINGLE_MODE;
                        properties.selection_type = DialogConfigs.FILE_SELECT;
                        properties.root = new File(StoragePaths.getExternalStoragePath());
                        properties.error_dir = new File(StoragePaths.getExternalStoragePath());
                        properties.offset = new File(StoragePaths.getExternalStoragePath());
                        properties.extensions = new String[]{StringDecoder.decode("")};
                        outer.activity.filePicker = new FilePickerDialog(outer.activity, properties);
                        outer.activity.filePicker.setTitle(StringDecoder.decode(""));
                        outer.activity.filePicker.setDialogSelectionListener(new ObbFileSelectListenerAlt(this));
                        outer.activity.filePicker.setPositiveBtnName(StringDecoder.decode(""));
                        outer.activity.filePicker.setNegativeBtnName(StringDecoder.decode(""));
                        outer.activity.filePicker.show();
                    }
                }
                break;
            case 65193517:
                if (title.equals(StringDecoder.decode(""))) {
                    // Only a field that has text is cleared; an empty one is left untouched, which
                    // avoids a needless setText.
                    if (outer.activity.packageEdit.getText().toString().length() > 0) {
                        outer.activity.packageEdit.setText("");
                    }
                    if (outer.activity.pathEdit.getText().toString().length() > 0) {
                        outer.activity.pathEdit.setText("");
                    }
                }
                break;
            default:
                break;
        }
        // Returns true for every item, matched or not, so every click counts as handled.
        return true;
    }
}
