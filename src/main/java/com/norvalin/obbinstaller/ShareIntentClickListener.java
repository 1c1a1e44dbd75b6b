/*
 * Button of the copy-result dialog that builds an intent from decoded action, type and extras,
 * stores it in the activity's intent field, and opens it through a system chooser.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;
import android.content.Intent;

import unnamed.StringDecoder;

class ShareIntentClickListener implements DialogInterface.OnClickListener {

    final CopyResultUpdater parent;

    ShareIntentClickListener(CopyResultUpdater parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.task.activity.intent = new Intent(StringDecoder.decode(""));
        parent.task.activity.intent.setType(StringDecoder.decode(""));
        // The first extra holds a one-element string array, and the second holds a single string.
        parent.task.activity.intent.putExtra(StringDecoder.decode(""), new String[]{StringDecoder.decode("")});
        parent.task.activity.intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        parent.task.activity.startActivity(Intent.createChooser(parent.task.activity.intent, StringDecoder.decode("")));
    }
}
