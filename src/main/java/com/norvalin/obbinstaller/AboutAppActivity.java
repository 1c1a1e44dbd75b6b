package com.norvalin.obbinstaller;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.StringDecoder;

/**
 * AboutAppActivity - shows the name and version of this application.
 */
 
public class AboutAppActivity extends Activity {

    /** Root container layout */
    private LinearLayout rootLayout;
    /** Application logo image view */
    private ImageView logoView;
    /** Layout rows of the screen */
    private LinearLayout row1, row2, row3;
    /** Clickable text view */
    private TextView titleView;
    /** TextView for the app name */
    private TextView nameView;
    /** TextView for the app version */
    private TextView versionView;
    /** Preferences that hold the theme setting */
    private SharedPreferences prefs;
    /** Application label loaded from the package manager */
    private String appLabel = "";
    private String defaultText = "";
    /** Version name loaded from the package manager */
    private String versionName = "";
    Intent intent = new Intent();

    /**
     * Loads the application info and sets the background color from the saved theme setting.
     */
    private void applyTheme() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }

        loadAppInfo(getApplicationContext().getPackageName());

        if (prefs.getString(StringDecoder.decode(""),"").equals(StringDecoder.decode(""))) {
            rootLayout.setBackgroundColor(Color.BLACK);
        } else {
            rootLayout.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Assigns UI components to the variables using the specified IDs,
     * opens the preferences and sets the click listener of the title view.
     *
     * @param savedInstanceState the saved instance state of the activity
     */
    private void bindViews(Bundle savedInstanceState) {
        rootLayout = findViewById(R.id.root_layout);
        logoView = findViewById(R.id.logo_view);
        row1 = findViewById(R.id.row_1);
        row2 = findViewById(R.id.row_2);
        row3 = findViewById(R.id.row_3);
        titleView = findViewById(R.id.label_2);
        nameView = findViewById(R.id.label_1);
        versionView = findViewById(R.id.label_3);

        prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);

        titleView.setOnClickListener(new AboutAppClickListener(this));
    }

    public void loadAppInfo(String packageName) {
        // Get app information from PackageManager
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo appInfo =
                    packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

            // Set app name in label
            appLabel = appInfo.applicationInfo.loadLabel(getPackageManager()).toString();
            nameView.setText(appLabel); // Set app name
            // Set version name in label
            versionName = appInfo.versionName;
            versionView.setText(StringDecoder.decode("").concat(versionName));
        } catch (Exception e) {
            nameView.setText(StringDecoder.decode(""));
            versionView.setText(StringDecoder.decode(""));
        }

        // If label text matches the fallback text, set text color to red, otherwise set it to green
        if(nameView.getText().toString().equals(StringDecoder.decode(""))) {
            nameView.setTextColor(0xFFF44336);
        } else {
            nameView.setTextColor(0xFF4CAF50);
        }
        if(versionView.getText().toString().equals(StringDecoder.decode(""))) {
            versionView.setTextColor(0xFFF44336);
        } else {
            versionView.setTextColor(0xFF4CAF50);
        }

        // Set font for all labels from assets
        nameView.setTypeface(Typeface.createFromAsset(getAssets(),
                StringDecoder.decode("")),
                Typeface.NORMAL);
        versionView.setTypeface(Typeface.createFromAsset(getAssets(),
                StringDecoder.decode("")),
                Typeface.NORMAL);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(),
                StringDecoder.decode("")),
                Typeface.NORMAL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content view to the about layout
        setContentView(R.layout.about);

        // Bind views and set up click listeners
        bindViews(savedInstanceState);
        // And update theme
        applyTheme();
    }
}
