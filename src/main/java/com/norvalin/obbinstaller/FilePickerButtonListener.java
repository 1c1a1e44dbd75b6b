/*
 * Responds to a click by choosing between an explanation dialog and a single-file picker, based on
 * the Android version and permission state. On M and later, a denied runtime permission shows a
 * dialog built from the activity's backDialogBuilder. Otherwise, on O and later, the picker opens
 * only if canRequestPackageInstalls is true, and a dialog from installDialogBuilder appears if it
 * is not. Every branch builds the picker the same way and stores it in activity.filePicker,
 * differing only in the selection listener class it attaches. Each dialog and picker listener
 * receives this object as its host.
 */
package com.norvalin.obbinstaller;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

import java.io.File;

import unnamed.StringDecoder;

// Opens the dialog to manually pick a file, after checking the storage and
// package install permissions.
//
class FilePickerButtonListener implements View.OnClickListener {
  final SelectActivity activity;

  FilePickerButtonListener(SelectActivity theActivity) {
    activity = theActivity;
  }

  public void onClick(View v) {
      // checkSelfPermission is only available from API 23 (M), so the permission check is confined
      // to this branch.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // A denied permission stops here: the dialog is shown instead of the picker, and the
          // picker can only open on a later click once the check passes.
          if (activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED) {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) activity.backDialogBuilder.setIcon(R.mipmap.ic_launcher);
                        
              activity.backDialogBuilder.setTitle(StringDecoder.decode(""));
              activity.backDialogBuilder.setMessage(StringDecoder.decode(""));
              activity.backDialogBuilder.setPositiveButton(StringDecoder.decode(""), (new ApkStorageOkListener(this)));
              activity.backDialogBuilder.setNegativeButton(StringDecoder.decode(""), (new ApkStorageCancelListener(this)));
              // backDialogBuilder is the activity's shared builder, so each click overwrites its
              // title, message and buttons before creating a new dialog from it.
              activity.backDialogBuilder.create().show();        
          } else {
              // From O, installing packages needs the user to allow this app to install unknown
              // apps, which canRequestPackageInstalls reports.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  if (activity.getApplicationContext().getPackageManager().canRequestPackageInstalls()) {
                      // The picker selects exactly one file, not a directory, and lists only files
                      // matching the single extension set below.
                      DialogProperties properties = new DialogProperties();
              
                      properties.selection_mode = DialogConfigs.SINGLE_MODE;
                      properties.selection_type = DialogConfigs.FILE_SELECT;
                      // Root, error directory and start offset each come from a separate
                      // getExternalStoragePath call, so browsing starts at and falls back to that
                      // same directory.
                      properties.root = new File(StoragePaths.getExternalStoragePath());
                      properties.error_dir = new File(StoragePaths.getExternalStoragePath());
                      properties.offset = new File(StoragePaths.getExternalStoragePath());
                      properties.extensions = new String[] { StringDecoder.decode("") };
      
                      // Each click builds a new picker and replaces the one held in
                      // activity.filePicker.
                      activity.filePicker = new FilePickerDialog(activity, properties);
                      activity.filePicker.setTitle(StringDecoder.decode(""));  
                      // ApkSelectionListener handles the chosen file on this path, where install
                      // permission has already been confirmed.
                      activity.filePicker.setDialogSelectionListener(new ApkSelectionListener(this));
                      activity.filePicker.setPositiveBtnName(StringDecoder.decode(""));
                      activity.filePicker.setNegativeBtnName(StringDecoder.decode(""));
	      
                      activity.filePicker.show();
                  } else {
                      // Without install permission no picker opens; a dialog from the shared
                      // installDialogBuilder is shown instead, with OK and Cancel listener classes
                      // specific to this branch.
                      activity.installDialogBuilder.setIcon(R.mipmap.ic_launcher);
                      
                      activity.installDialogBuilder.setTitle(StringDecoder.decode(""));
                      activity.installDialogBuilder.setMessage(StringDecoder.decode(""));
                      activity.installDialogBuilder.setPositiveButton(StringDecoder.decode(""), (new ApkInstallOkListener(this)));
                      activity.installDialogBuilder.setNegativeButton(StringDecoder.decode(""), (new ApkInstallCancelListener(this)));
                      activity.installDialogBuilder.create().show();
                  }
              } else {
                  // Between M and O there is no per-app install permission to query, so the picker
                  // opens at once with ApkSelectionListenerBeforeOreo.
                  DialogProperties properties = new DialogProperties();
              
                  properties.selection_mode = DialogConfigs.SINGLE_MODE;
                  properties.selection_type = DialogConfigs.FILE_SELECT;
                  properties.root = new File(StoragePaths.getExternalStoragePath());
                  properties.error_dir = new File(StoragePaths.getExternalStoragePath());
                  properties.offset = new File(StoragePaths.getExternalStoragePath());
                  properties.extensions = new String[] { StringDecoder.decode("") };
      
                  activity.filePicker = new FilePickerDialog(activity, properties);
                  activity.filePicker.setTitle(StringDecoder.decode(""));  
                  activity.filePicker.setDialogSelectionListener(new ApkSelectionListenerBeforeOreo(this));
                  activity.filePicker.setPositiveBtnName(StringDecoder.decode(""));
                  activity.filePicker.setNegativeBtnName(StringDecoder.decode(""));
	      
                  activity.filePicker.show();
              }
          }
      } else {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              if (activity.getApplicationContext().getPackageManager().canRequestPackageInstalls()) {      
                  DialogProperties properties = new DialogProperties();
              
                  properties.selection_mode = DialogConfigs.SINGLE_MODE;
                  properties.selection_type = DialogConfigs.FILE_SELECT;
                  properties.root = new File(StoragePaths.getExternalStoragePath());
                  properties.error_dir = new File(StoragePaths.getExternalStoragePath());
                  properties.offset = new File(StoragePaths.getExternalStoragePath());
                  properties.extensions = new String[] { StringDecoder.decode("") };
      
                  activity.filePicker = new FilePickerDialog(activity, properties);
                  activity.filePicker.setTitle(StringDecoder.decode(""));  
                  // The settings match the other picker branches; only the Alt selection listener
                  // differs.
                  activity.filePicker.setDialogSelectionListener(new ApkSelectionListenerAlt(this));
                  activity.filePicker.setPositiveBtnName(StringDecoder.decode(""));
                  activity.filePicker.setNegativeBtnName(StringDecoder.decode(""));
	      
                  activity.filePicker.show();
              } else {
                  activity.installDialogBuilder.setIcon(R.mipmap.ic_launcher);
                      
                  activity.installDialogBuilder.setTitle(StringDecoder.decode(""));
                  activity.installDialogBuilder.setMessage(StringDecoder.decode(""));
                  // The install-permission dialog of this outer branch uses the Alt OK and Cancel
                  // listeners.
                  activity.installDialogBuilder.setPositiveButton(StringDecoder.decode(""), (new ApkInstallOkListenerAlt(this)));
                  activity.installDialogBuilder.setNegativeButton(StringDecoder.decode(""), (new ApkInstallCancelListenerAlt(this)));
                  activity.installDialogBuilder.create().show();
              }
          } else {
              // Below M there is no runtime permission to request, so the picker opens directly
              // with ApkSelectionListenerBeforeOreoAlt.
              DialogProperties properties = new DialogProperties();
      
              properties.selection_mode = DialogConfigs.SINGLE_MODE;
              properties.selection_type = DialogConfigs.FILE_SELECT;
              properties.root = new File(StoragePaths.getExternalStoragePath());
              properties.error_dir = new File(StoragePaths.getExternalStoragePath());
              properties.offset = new File(StoragePaths.getExternalStoragePath());
              properties.extensions = new String[] { StringDecoder.decode("") };
      
              activity.filePicker = new FilePickerDialog(activity, properties);
              activity.filePicker.setTitle(StringDecoder.decode(""));  
              activity.filePicker.setDialogSelectionListener(new ApkSelectionListenerBeforeOreoAlt(this));
              activity.filePicker.setPositiveBtnName(StringDecoder.decode(""));
              activity.filePicker.setNegativeBtnName(StringDecoder.decode(""));
	      
              activity.filePicker.show();
          }
      }
  }
}
