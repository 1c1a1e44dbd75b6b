/*
 * Shows a crash report passed in the launching intent as a dialog whose text can be selected. The
 * first line of the report is scanned for each marker in turn, and the first match replaces the
 * report with that marker's prefix, the rest of that line after the marker, a separator and the
 * full original report. With no match, the report is shown unchanged.
 */
package com.norvalin.obbinstaller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import unnamed.StringDecoder;

/**
 * Custom debug activity. Displays an alert dialog with the contents of a crash located in the intent extras.
 */
public class DebugActivity extends Activity {

    /**
     * Markers searched for in the first line of the report.
     */
    private String[] markers =
            {StringDecoder.decode("") ,
                    StringDecoder.decode("") ,
                    StringDecoder.decode("") ,
                    StringDecoder.decode("") ,
                    StringDecoder.decode("")};
    /**
     * Prefix shown for each marker.
     */
    private String[] messages =
            {StringDecoder.decode("") ,
                    StringDecoder.decode("") ,
                    StringDecoder.decode("") ,
                    StringDecoder.decode("") ,
                    StringDecoder.decode("")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String message = "";
        String report;
        AlertDialog messageAlert;

        if(intent != null) {
            report = intent.getStringExtra(StringDecoder.decode(""));
            final String[] log = report.split("\n");
            try {
                // Markers and messages are paired by index, so both arrays must keep the same
                // length and order.
                for(int i=0;i<markers.length;i++) {
                    if (log[0].contains(markers[i])) {
                        message = messages[i];
                        // The start index skips past the marker itself. For example, a marker
                        // found at index 4 with length 10 gives a start of 14, and the substring
                        // then runs to the end of the first line.
                        int start = log[0].indexOf(markers[i]) + markers[i].length();
                        int end = log[0].length();
                        message += log[0].substring(start, end);
                        message += StringDecoder.decode("") + report;
                        break;
                    }
                }
                if(!message.isEmpty()) {
                    report = message;
                }
            } catch(Exception e) {
                // If building the message throws, the dialog shows the partial message followed by
                // the exception's stack trace.
                report = message + StringDecoder.decode("") + Log.getStackTraceString(e);
            }
        } else {
            report = message;
        }

        messageAlert = new AlertDialog.Builder(this)
                .setTitle(StringDecoder.decode(""))
                .setMessage(report)
                .setPositiveButton(StringDecoder.decode(""), new DebugCloseListener(this))
                .create();
        messageAlert.show();

        // Allows the dialog window text to be selected
        TextView message_tv = messageAlert.findViewById(android.R.id.message);
        message_tv.setTextIsSelectable(true);
    }

}
