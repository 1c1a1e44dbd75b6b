/*
 * Button handler for a scanned file's details dialog. It copies a value from the chosen result row
 * to the clipboard, then shows a toast built from that value.
 */
package com.norvalin.obbinstaller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.net.Uri;

import unnamed.StringDecoder;

class CopyPathClickListener implements DialogInterface.OnClickListener {

    final FileItemClickListener parent;
    /**
     * Index into the activity's resultItems list, fixed when the dialog was built, so the row must
     * still be at that index when the button is clicked.
     */
    private final int position;

    CopyPathClickListener(FileItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClipboardManager clipboard = (ClipboardManager) parent.activity.getSystemService(StringDecoder.decode(""));
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), parent.activity.resultItems.get(position).get(StringDecoder.decode("")).toString());
        clipboard.setPrimaryClip(clip);
        // The toast text comes from substring(0, lastIndexOf(marker)), which drops everything from
        // the last match of the marker onward, then takes the Uri's last segment; if the marker is
        // absent, lastIndexOf gives -1 and substring throws.
        ToastUtil.showToast(parent.activity.getApplicationContext(), Uri.parse(parent.activity.resultItems.get(position).get(StringDecoder.decode("")).toString().substring(0, parent.activity.resultItems.get(position).get(StringDecoder.decode("")).toString().lastIndexOf(StringDecoder.decode("")))).getLastPathSegment().concat(StringDecoder.decode("")));
    }
}
