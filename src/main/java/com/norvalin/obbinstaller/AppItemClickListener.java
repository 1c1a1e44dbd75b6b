/*
 * Handles a tap on a row of the installed-apps list. It copies the row's stored fields into the
 * activity's shared fields and turns the APK file size into readable text. It then shows a details
 * dialog from the activity's reusable builder. The positive button's CopyPackageClickListener
 * reads those shared fields later, so they keep the values of the tapped row until another row is
 * tapped.
 */
package com.norvalin.obbinstaller;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import unnamed.StringDecoder;

class AppItemClickListener implements AdapterView.OnItemClickListener {
    final MyApplicationsActivity activity;

    AppItemClickListener(MyApplicationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the activity's current appItems. SearchTextWatcher builds the adapter
        // on the same list it filters, so the tapped position still matches the right map after
        // filtering.
        this.activity.appName = this.activity.appItems.get(position).get(StringDecoder.decode("")).toString();
        this.activity.packageName = this.activity.appItems.get(position).get(StringDecoder.decode("")).toString();
        this.activity.versionName = this.activity.appItems.get(position).get(StringDecoder.decode("")).toString();
        this.activity.versionCode = this.activity.appItems.get(position).get(StringDecoder.decode("")).toString();
        this.activity.appSourceDir = this.activity.appItems.get(position).get(StringDecoder.decode("")).toString();
        this.activity.dataDir = this.activity.appItems.get(position).get(StringDecoder.decode("")).toString();
        try {
            // Size is in whole kilobytes by integer division, e.g. 3,145,728 bytes gives 3072. A
            // source path that doesn't exist gives 0 here rather than an exception.
            this.activity.appSize = String.valueOf(new File(this.activity.appSourceDir).length() / 1024);
            // From 1024 KB upward the value is divided again, so 3072 becomes 3.0 before
            // formatting. Smaller values are formatted as they are.
            if (Double.parseDouble(this.activity.appSize) >= 1024.0d) {
                // US symbols keep the decimal separator a dot, which the Double.parseDouble calls
                // below need in order to read the formatted text back.
                this.activity.appSize = new DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(this.activity.appSize) / 1024.0d);
                // On that suffix the value is cut to a whole number before a suffix is appended.
                // Otherwise it is formatted again with the default locale and a suffix is
                // appended.
                if (this.activity.appSize.endsWith(StringDecoder.decode(""))) {
                    this.activity.appSize = String.valueOf((long) Double.parseDouble(this.activity.appSize)).concat(StringDecoder.decode(""));
                } else {
                    this.activity.appSize = new DecimalFormat(StringDecoder.decode("")).format(Double.parseDouble(this.activity.appSize)).concat(StringDecoder.decode(""));
                }
            } else {
                this.activity.appSize = new DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(this.activity.appSize));
                if (this.activity.appSize.endsWith(StringDecoder.decode(""))) {
                    this.activity.appSize = String.valueOf((long) Double.parseDouble(this.activity.appSize)).concat(StringDecoder.decode(""));
                } else {
                    this.activity.appSize = new DecimalFormat(StringDecoder.decode("")).format(Double.parseDouble(this.activity.appSize)).concat(StringDecoder.decode(""));
                }
            }
        } catch (Exception e) {
            // A failure anywhere in the size formatting leaves a fixed fallback text in place of
            // the size.
            this.activity.appSize = StringDecoder.decode("");
        }
        // The icon lookup only runs on Lollipop and later. If the package can't be found or its
        // icon can't be loaded, the error is ignored and setIcon is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                this.activity.dialogBuilder.setIcon(this.activity.getPackageManager().getPackageInfo(this.activity.packageName, 1).applicationInfo.loadIcon(this.activity.getPackageManager()));
            } catch (Exception e2) {
            }
        }
        this.activity.dialogBuilder.setTitle(this.activity.appName);
        // The message chains packageName, versionName, versionCode, source path, size and data
        // directory in that order, each preceded by its own decoded text.
        this.activity.dialogBuilder.setMessage(StringDecoder.decode("").concat(this.activity.packageName.concat(StringDecoder.decode("").concat(this.activity.versionName.concat(StringDecoder.decode("").concat(this.activity.versionCode.concat(StringDecoder.decode("").concat(this.activity.appSourceDir.concat(StringDecoder.decode("").concat(this.activity.appSize.concat(StringDecoder.decode("").concat(this.activity.dataDir))))))))))));
        this.activity.dialogBuilder.setPositiveButton(StringDecoder.decode(""), new CopyPackageClickListener(this));
        this.activity.dialogBuilder.setNegativeButton(StringDecoder.decode(""), new NoOpClickListener(this));
        // The builder is shared across taps, so each setter above overwrites what the previous tap
        // set.
        AlertDialog dialog = this.activity.dialogBuilder.create();
        // show() comes first because the message TextView is looked up in the shown dialog's
        // window. It is then made selectable so the details can be copied.
        dialog.show();
        ((TextView) dialog.getWindow().getDecorView().findViewById(android.R.id.message)).setTextIsSelectable(true);
    }
}
