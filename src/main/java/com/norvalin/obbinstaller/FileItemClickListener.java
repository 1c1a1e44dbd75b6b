/*
 * Handles a tap on a scanned result. It reads the row's path, turns the file length into a
 * readable size, and shows a details dialog through the activity's shared dialogBuilder. The path
 * and size are written to fields of ObbScannerActivity, so the last tapped row overwrites them.
 * The dialog's buttons go to CopyPathClickListener, which is given the row position, and to
 * IgnoreClickListener.
 */
package com.norvalin.obbinstaller;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import unnamed.StringDecoder;

class FileItemClickListener implements AdapterView.OnItemClickListener {

    final ObbScannerActivity activity;

    FileItemClickListener(ObbScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // scanPath and fileSize are fields on the activity, replaced on every tap.
            activity.scanPath = activity.resultItems.get(position).get(StringDecoder.decode("")).toString();
            // File.length() is in bytes, and integer division by 1024 gives whole kilobytes:
            // 5,000,000 bytes becomes 4882, and a missing file gives 0.
            activity.fileSize = String.valueOf(new File(activity.scanPath).length() / 1024);
            // At 1024 KB or more the value is divided by 1024 again, so 4882 becomes about 4.77 in
            // the larger unit; smaller values stay in kilobytes.
            if (Double.parseDouble(activity.fileSize) >= 1024) {
                // Locale.US symbols keep the decimal separator a period, so the parseDouble calls
                // below can read the formatted text back.
                activity.fileSize = new DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(activity.fileSize) / 1024);
                // If the formatted text ends with the decoded suffix, it is cut to a whole number
                // through a long cast; otherwise it is formatted again with a second pattern.
                // Either way a unit text is appended.
                if (activity.fileSize.endsWith(StringDecoder.decode(""))) {
                    activity.fileSize = String.valueOf((long) Double.parseDouble(activity.fileSize)).concat(StringDecoder.decode(""));
                } else {
                    activity.fileSize = new DecimalFormat(StringDecoder.decode("")).format(Double.parseDouble(activity.fileSize)).concat(StringDecoder.decode(""));
                }
            } else {
                activity.fileSize = new DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(activity.fileSize));
                if (activity.fileSize.endsWith(StringDecoder.decode(""))) {
                    activity.fileSize = String.valueOf((long) Double.parseDouble(activity.fileSize)).concat(StringDecoder.decode(""));
                } else {
                    activity.fileSize = new DecimalFormat(StringDecoder.decode("")).format(Double.parseDouble(activity.fileSize)).concat(StringDecoder.decode(""));
                }
            }
        } catch (Exception e) {
            // Any exception while looking up, parsing or formatting falls back to a fixed decoded
            // text, so the dialog is still shown.
            activity.fileSize = StringDecoder.decode("");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.dialogBuilder.setIcon(R.drawable.confirm);
        }
        // The title is the last segment of the row's value parsed as a Uri.
        activity.dialogBuilder.setTitle(Uri.parse(activity.resultItems.get(position).get(StringDecoder.decode("")).toString()).getLastPathSegment());
        // The message joins the row value, the last segment of its part before the final match of
        // a decoded marker, and the size computed above.
        activity.dialogBuilder.setMessage(StringDecoder.decode("").concat(activity.resultItems.get(position).get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("")).concat(Uri.parse(activity.resultItems.get(position).get(StringDecoder.decode("")).toString().substring(0, activity.resultItems.get(position).get(StringDecoder.decode("")).toString().lastIndexOf(StringDecoder.decode("")))).getLastPathSegment().concat(StringDecoder.decode("").concat(activity.fileSize)))));
        activity.dialogBuilder.setPositiveButton(StringDecoder.decode(""), new CopyPathClickListener(FileItemClickListener.this, position));
        activity.dialogBuilder.setNegativeButton(StringDecoder.decode(""), new IgnoreClickListener(FileItemClickListener.this));
        final AlertDialog dialog = activity.dialogBuilder.create();
        // The message TextView exists only once show() has built the window, so it is made
        // selectable after this call.
        dialog.show();
        ((TextView) dialog.getWindow().getDecorView().findViewById(android.R.id.message)).setTextIsSelectable(true);
    }
}
