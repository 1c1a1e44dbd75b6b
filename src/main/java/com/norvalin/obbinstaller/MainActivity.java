package com.norvalin.obbinstaller;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecoder;

/**
 * A simple splash screen activity that applies the saved theme,
 * styles its label and runs a task after one second.
 */

public class MainActivity extends Activity {

    /** Root container layout */
    private LinearLayout rootLayout;
    /** Linear layout row to center logo image view */
    private LinearLayout row1;
    /** Linear layout row to center label */
    private LinearLayout row2;
    /** Image view for the logo */
    private ImageView logoView;
    /** Text label */
    private TextView labelView;
    /** Preferences that hold the theme setting */
    private SharedPreferences prefs;
    /** Timer object for scheduling tasks */
    Timer timer = new Timer();
    Intent intent = new Intent();
    /** Task run once the splash delay ends */
    TimerTask splashTask;

    /**
     * Sets the background color from the saved theme setting, sets the label font
     * and schedules the splash task.
     */
    private void applyTheme() {
        if (prefs.getString(StringDecoder.decode(""),"").equals(StringDecoder.decode(""))) {
            rootLayout.setBackgroundColor(Color.BLACK);
        } else {
            rootLayout.setBackgroundColor(Color.WHITE);
        }
        labelView.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
        splashTask = new UiTimerTask(MainActivity.this);
        timer.schedule(splashTask, 1000); // Wait 1 second before starting the task
    }

    /**
     * Assigns UI components to the variables using the specified IDs
     * and opens the preferences.
     *
     * @param savedInstanceState the saved instance state of the activity
     */
    private void bindViews(Bundle savedInstanceState) {
        rootLayout = findViewById(R.id.root_layout);
        row1 = findViewById(R.id.logo_row);
        row2 = findViewById(R.id.row_1);
        logoView = findViewById(R.id.logo_view);
        labelView = findViewById(R.id.label_1);

        prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content view to the splash screen layout
        setContentView(R.layout.splash_screen);

        // Bind views
        bindViews(savedInstanceState);
        // And update theme
        applyTheme();
    }
}
