/*
 * Runs when the app-details dialog's positive button is pressed. It puts the activity's current
 * packageName on the clipboard and shows a toast naming the app.
 */
package com.norvalin.obbinstaller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import unnamed.StringDecoder;

class CopyPackageClickListener implements DialogInterface.OnClickListener {
    final AppItemClickListener parentListener;

    CopyPackageClickListener(AppItemClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        ((ClipboardManager) this.parentListener.activity.getSystemService(StringDecoder.decode(""))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), this.parentListener.activity.packageName));
        // appName and packageName are the values AppItemClickListener set when it opened this
        // dialog.
        ToastUtil.showToast(this.parentListener.activity.getApplicationContext(), this.parentListener.activity.appName.concat(StringDecoder.decode("")));
    }
}
