/*
 * Dialog button listener that keeps a SelectActivity reference and does nothing on click, leaving
 * the dialog to close by itself.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
  final SelectActivity activity;

  EmptyDialogListener(SelectActivity theActivity) {
    activity = theActivity;
  }

  public void onClick(DialogInterface dialog, int id) {
    //
    // Nothing to do on click.
    //
  }
}
