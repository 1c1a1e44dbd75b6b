/*
 * Click listener that opens MyApplicationsActivity using the activity's shared activityIntent.
 */
package com.norvalin.obbinstaller;

import android.view.View;

class MyApplicationsButtonListener implements View.OnClickListener {
  final SelectActivity activity;
  
  MyApplicationsButtonListener(SelectActivity theActivity) {
      activity = theActivity;
  }

  public void onClick(View v) {
      //
      // Here, we launch the app list
      //
      activity.activityIntent.setClass(activity.getApplicationContext(), MyApplicationsActivity.class);
      // The shared intent is retargeted, not recreated, so any extras already on it are sent
      // along.
      activity.startActivity(activity.activityIntent);
  }
}
