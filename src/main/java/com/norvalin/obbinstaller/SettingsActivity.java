/*
 * Shows the settings screen: four switches and two tappable text rows, whose listeners are each
 * built with this activity. onCreate binds the views and opens the preferences. refreshViews then
 * applies fonts and mirrors stored string values into the switch states and the two text rows. A
 * Timer next runs a ThemeUpdateTask every 20 ms on its own background thread until onDestroy
 * cancels it. onStart writes a default for each of two settings whose stored value is empty.
 */
package com.norvalin.obbinstaller;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecoder;

public class SettingsActivity extends Activity {
	
	LinearLayout backLayout;
	private LinearLayout darkThemeLayout;
	private LinearLayout notifyLayout;
	private LinearLayout autoUpdateLayout;
	private LinearLayout wifiOnlyLayout;
	private LinearLayout nameLayout;
	private LinearLayout pathLayout;
	
	private LinearLayout headerLayout;
	
	private TextView titleView;
	
	Switch darkThemeSwitch;
	private Switch notifySwitch;
	private Switch autoUpdateSwitch;
	private Switch wifiOnlySwitch;
	private TextView darkThemeLabel;
	TextView nameView;
	private TextView notifyLabel;
	TextView pathView;
	
	SharedPreferences prefs;
	
	/**
	 * A Timer owns one background thread. Once cancelled it cannot schedule again, so each new
	 * activity instance gets its own Timer from this initializer.
	 */
	private Timer refreshTimer = new Timer();
	private TimerTask refreshTask;
	
	/**
	 * Must follow setContentView. It also opens the preferences read by refreshViews and onStart,
	 * so prefs is null until this runs.
	 */
	private void bindViews (Bundle saved) {
		backLayout = findViewById(R.id.selectLayout);
		darkThemeLayout = findViewById(R.id.layoutSelect13);
		notifyLayout = findViewById(R.id.layoutSelect14);
		autoUpdateLayout = findViewById(R.id.layoutSelect17);
		wifiOnlyLayout = findViewById(R.id.layoutSelect18);
		nameLayout = findViewById(R.id.layoutSelect19);
		pathLayout = findViewById(R.id.layoutSelect20);
		
		headerLayout = findViewById(R.id.layoutSelect12);
		
		titleView = findViewById(R.id.text1);
		
		darkThemeSwitch = findViewById(R.id.switch13);
		notifySwitch = findViewById(R.id.switch14);
		autoUpdateSwitch = findViewById(R.id.switch15);
		wifiOnlySwitch = findViewById(R.id.switch16);
		darkThemeLabel = findViewById(R.id.text6);
		nameView = findViewById(R.id.text7);
		notifyLabel = findViewById(R.id.text8);
		pathView = findViewById(R.id.text9);
		
		prefs = this.getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
		
		// An OnCheckedChangeListener also fires on programmatic setChecked, so refreshViews
		// reaches these listeners whenever it actually flips a switch.
		darkThemeSwitch.setOnCheckedChangeListener(new DarkThemeSwitchListener(this));
		notifySwitch.setOnCheckedChangeListener(new NotifySwitchListener(this));
		autoUpdateSwitch.setOnCheckedChangeListener(new AutoUpdateSwitchListener(this));
		wifiOnlySwitch.setOnCheckedChangeListener(new WifiOnlySwitchListener(this));
		
		nameView.setOnClickListener(new NameMenuListener(this));
		pathView.setOnClickListener(new PathMenuListener(this));
	}
	
	// Applies the views once, then runs the update task every 20 ms
	private void startRefreshTimer() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
		refreshViews();
		refreshTask = new ThemeUpdateTask(this);
		// Starts with no delay. Fixed-rate scheduling times each run from the first start, so if
		// runs fall behind, the missed ones execute in quick succession to catch up.
		refreshTimer.scheduleAtFixedRate(refreshTask, 0, 20);
	}
	
	/**
	 * Each switch is checked only when its stored string equals the compared value and unchecked
	 * otherwise, so after this call the switch states match the preferences.
	 */
	public void refreshViews() {
		titleView.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		darkThemeSwitch.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		notifySwitch.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		autoUpdateSwitch.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		wifiOnlySwitch.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		darkThemeLabel.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		nameView.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		notifyLabel.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		pathView.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		
		if (prefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
			darkThemeSwitch.setChecked(true);
		} else {
			darkThemeSwitch.setChecked(false);
		}
		
		if (prefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
			notifySwitch.setChecked(true);
		} else {
			notifySwitch.setChecked(false);
		}
		
		if (prefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
			autoUpdateSwitch.setChecked(true);
		} else {
			autoUpdateSwitch.setChecked(false);
		}
		
		if (prefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
			wifiOnlySwitch.setChecked(true);
		} else {
			wifiOnlySwitch.setChecked(false);
		}
		
		// A non-empty stored name is shown as it is; an empty or missing one shows fallback text
		// instead.
		if (!prefs.getString(StringDecoder.decode(""), "").equals("")) {
		    nameView.setText(prefs.getString(StringDecoder.decode(""), ""));
		} else {
			nameView.setText(StringDecoder.decode(""));
		}
		
		// The path row has three outcomes: an unset value shows one text, and a set value shows
		// one of two texts depending on whether it matches the compared value.
		if (!prefs.getString(StringDecoder.decode(""), "").equals("")) {
			if (prefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
				pathView.setText(StringDecoder.decode(""));
			} else {
				pathView.setText(StringDecoder.decode(""));
			}
		} else {
			pathView.setText(StringDecoder.decode(""));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_settings);

		bindViews(savedInstanceState);
		// bindViews must come first, because refreshViews uses the bound views and prefs.
		startRefreshTimer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer ends its thread, so no more ThemeUpdateTask runs are scheduled once
		// the activity is destroyed.
		refreshTimer.cancel();
	}

	@Override
	public void onStart() {
		super.onStart();
		
		// Store default values for settings that are not set yet
		if (prefs.getString(StringDecoder.decode(""), "").equals("")) {
			// commit() writes synchronously and its boolean result is ignored. onStart follows
			// onCreate, so the first refreshViews call has already read the preferences before
			// these defaults are written.
			prefs.edit().putString(StringDecoder.decode(""), StringDecoder.decode("")).commit();
		}
		if (prefs.getString(StringDecoder.decode(""), "").equals("")) {
			prefs.edit().putString(StringDecoder.decode(""), StringDecoder.decode("")).commit();
		}
	}

}
