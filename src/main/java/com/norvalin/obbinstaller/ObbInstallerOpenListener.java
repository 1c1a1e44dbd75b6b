/*
 * Decides, by Android version, whether a click on SelectActivity can start ObbInstallerActivity at
 * once or must first ask for storage access in a dialog. From Android 10 (Q) it checks all-files
 * access. From 6.0 (M) up to 9 it checks two runtime permissions. Below 6.0 it starts the
 * installer with no check. The activity's shared backDialogBuilder and activityIntent are reused,
 * so each branch sets everything it needs.
 */
package com.norvalin.obbinstaller;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import unnamed.StringDecoder;

class ObbInstallerOpenListener implements View.OnClickListener {
  final SelectActivity activity;

  ObbInstallerOpenListener(SelectActivity theActivity) {
    activity = theActivity;
  }
  
  public void onClick(View v) {
      //
      // Opens the installer once the needed access is present; otherwise asks
      // the user for it first.
      //
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
          if (activity.hasAllFilesAccess()) {
              // The activity's own activityIntent is retargeted to ObbInstallerActivity instead of
              // building a new intent.
              activity.activityIntent.setClass(activity.getApplicationContext(), ObbInstallerActivity.class);
              activity.startActivity(activity.activityIntent);
          } else {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) activity.backDialogBuilder.setIcon(R.mipmap.ic_launcher);
                        
              activity.backDialogBuilder.setTitle(StringDecoder.decode(""));
              activity.backDialogBuilder.setMessage(StringDecoder.decode(""));
              // The buttons get this listener so they can reach the activity: OK opens the
              // all-files access settings, and Cancel only closes the dialog.
              activity.backDialogBuilder.setPositiveButton(StringDecoder.decode(""), (new AllFilesAccessOkListener(this)));
              activity.backDialogBuilder.setNegativeButton(StringDecoder.decode(""), (new AllFilesAccessCancelListener(this)));
              activity.backDialogBuilder.create().show();
          }
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // The dialog appears only when both decoded permissions are denied. For example, if the
          // first is denied and the second granted, the condition is true and false, which is
          // false, so the installer opens.
          if ((activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED) && (activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED)) {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) activity.backDialogBuilder.setIcon(R.mipmap.ic_launcher);
                        
              activity.backDialogBuilder.setTitle(StringDecoder.decode(""));
              activity.backDialogBuilder.setMessage(StringDecoder.decode(""));
              // The storage permission dialog uses its own pair of listeners; the title, message
              // and buttons are set again on the shared builder, replacing anything left from an
              // earlier dialog.
              activity.backDialogBuilder.setPositiveButton(StringDecoder.decode(""), (new StoragePermissionOkListener(this)));
              activity.backDialogBuilder.setNegativeButton(StringDecoder.decode(""), (new StoragePermissionCancelListener(this)));
              activity.backDialogBuilder.create().show();
          } else {
              activity.activityIntent.setClass(activity.getApplicationContext(), ObbInstallerActivity.class);
              activity.startActivity(activity.activityIntent);
          }  
      } else {
          activity.activityIntent.setClass(activity.getApplicationContext(), ObbInstallerActivity.class);
          activity.startActivity(activity.activityIntent);
      }
  }
}
