/*
 * Runs the main selection screen. onCreate inflates the layout, binds the views and gives each of
 * six buttons a click listener built with this activity. The five action buttons are then styled
 * either at once or after a runtime permission request returns. The listeners can call the public
 * helpers here, which start other activities, browser or settings intents, or an APK install.
 * onStart reads a stored preference on each start to pick a dark or light background and a
 * matching icon for the more button.
 */
package com.norvalin.obbinstaller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.angads25.filepicker.view.FilePickerDialog;

import java.io.File;
import java.util.ArrayList;

import unnamed.StringDecoder;

public class SelectActivity extends Activity {

	private LinearLayout rootLayout;
	private LinearLayout headerLayout;
	private LinearLayout footerLayout;

	private TextView titleView;
	
	Button moreButton;
	private Button obbInstallerButton;
	private LinearLayout obbInstallerLayout;
	private Button appsButton;
	private LinearLayout appsLayout;
	private Button apkButton;
	private LinearLayout apkLayout;
	private Button zipButton;
	private LinearLayout zipLayout;
	private Button scannerButton;

	String currentPath = "";
	
	FilePickerDialog filePicker;
	AlertDialog.Builder backDialogBuilder;
	private SharedPreferences prefs;
	AlertDialog.Builder installDialogBuilder;
	/**
	 * Holds the result of the last hasAllFilesAccess call and stays false until that method runs.
	 */
	private boolean allFilesAccessGranted = false;
	
	private ArrayList<String> selectedFiles = new ArrayList<String>();
	
	/**
	 * Shared by openSettings and openAbout. Each sets its target class before starting it, so the
	 * previous call's target is always replaced.
	 */
	Intent activityIntent = new Intent();
	/**
	 * Shared by the three link helpers. Each sets both action and data before starting it, so the
	 * previous link is overwritten.
	 */
	private Intent browserIntent = new Intent();
	
	// Android 7.0 and above need a FileProvider URI instead of a file:// URI
	private static Uri toFileUri(Context ctxt, File f) {
        int sdkInt = Build.VERSION.SDK_INT;
        String packageName = ctxt.getPackageName();

        if (sdkInt>=Build.VERSION_CODES.N) {
            // The authority is this package name with a decoded suffix appended, so it follows the
            // application id.
            return(FileProvider.getUriForFile(ctxt, packageName + StringDecoder.decode(""), f));
        }
        else {
            return(Uri.fromFile(f));
        }
    }

	/**
	 * Must run after setContentView, because the ids are looked up in the inflated layout; the
	 * saved bundle is not read. It also creates both dialog builders and opens the preferences
	 * that onStart reads, so onStart relies on onCreate having called this first.
	 */
	private void bindViews (Bundle saved) {
		rootLayout = findViewById(R.id.selectLayout);
		
		headerLayout = findViewById(R.id.layoutSelect13);
		footerLayout = findViewById(R.id.layoutSelect14);
		
		titleView = findViewById(R.id.text1);
		
		moreButton = findViewById(R.id.about);
		obbInstallerButton = findViewById(R.id.button1);
		obbInstallerLayout = findViewById(R.id.layoutSelect15);
		appsButton = findViewById(R.id.button2);
		appsLayout = findViewById(R.id.layoutSelect16);
		apkButton = findViewById(R.id.button3);
		apkLayout = findViewById(R.id.layoutSelect17);
		zipButton = findViewById(R.id.button4);
		zipLayout = findViewById(R.id.layoutSelect18);
		scannerButton = findViewById(R.id.button13);
		
		backDialogBuilder = new AlertDialog.Builder(this);
		prefs = this.getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
		installDialogBuilder = new AlertDialog.Builder(this);
		
		// Each listener receives this activity so it can call back into the public helpers below.
		moreButton.setOnClickListener(new MoreMenuListener(this));
		obbInstallerButton.setOnClickListener(new ObbInstallerOpenListener(this));
		appsButton.setOnClickListener(new MyApplicationsButtonListener(this));
		apkButton.setOnClickListener(new FilePickerButtonListener(this));
		zipButton.setOnClickListener(new ZipArchiverOpenListener(this));
		scannerButton.setOnClickListener(new ObbScannerOpenListener(this));
	}
	
	/**
	 * Gives the five action buttons a rounded background with a 50-pixel corner radius. It runs
	 * from onCreate when no prompt is needed, or else from onRequestPermissionsResult, so the
	 * buttons stay unstyled until the user answers the prompt.
	 */
	private void styleButtons() {
		styleView(obbInstallerButton, StringDecoder.decode(""), StringDecoder.decode(""), 50.0);
		styleView(appsButton, StringDecoder.decode(""), StringDecoder.decode(""), 50.0);
		styleView(apkButton, StringDecoder.decode(""), StringDecoder.decode(""), 50.0);
		styleView(zipButton, StringDecoder.decode(""), StringDecoder.decode(""), 50.0);
		styleView(scannerButton, StringDecoder.decode(""), StringDecoder.decode(""), 50.0);
		
		// The scanner button is shown from Android 6.0 (API 23) on. On older versions it is GONE
		// and takes no layout space.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			scannerButton.setVisibility(View.VISIBLE);
		} else {
			scannerButton.setVisibility(View.GONE);
		}
	}
	
	public void openSettings() {
		activityIntent.setClass(getApplicationContext(), SettingsActivity.class);
		startActivity(activityIntent);
	}
	
	/**
	 * Builds a new GradientDrawable for every view, so the buttons never share one mutable
	 * background. Color.parseColor throws IllegalArgumentException for a string it cannot parse,
	 * and the stroke is 2 pixels wide. Each call also reloads the font asset and applies it to the
	 * title and all five buttons, so one styleButtons pass sets the fonts five times.
	 */
	public void styleView(View view, String backColor, String borderColor, double radius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(Color.parseColor(backColor));
		drawable.setCornerRadius((float) radius);
		drawable.setStroke(2, Color.parseColor(borderColor));
		view.setBackground(drawable);
		
		titleView.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		obbInstallerButton.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		appsButton.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		apkButton.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		zipButton.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		scannerButton.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
	}
	
	/**
	 * From Android 8.0 (API 26) the install intent is sent only if the app may request package
	 * installs; otherwise a dialog offers a retry through SelectActivityRetryListener. Below 8.0
	 * the intent is sent at once. On both paths an ActivityNotFoundException is caught and nothing
	 * is shown.
	 */
	public void installApk(String path) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (getApplicationContext().getPackageManager().canRequestPackageInstalls()) {
				
				Intent intent = new Intent(StringDecoder.decode(""));
				intent.setDataAndType(toFileUri(this, new File(path)), StringDecoder.decode(""));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Lets the receiving installer open the content URI that toFileUri returns from
				// API 24 on.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				try {
				     startActivity(intent);
				} catch(ActivityNotFoundException e) {
				}
				
			} else {
				// Installing from unknown sources is not allowed yet; ask the user
				installDialogBuilder.setIcon(R.drawable.icon);
				installDialogBuilder.setTitle(StringDecoder.decode(""));
				installDialogBuilder.setMessage(StringDecoder.decode(""));
				installDialogBuilder.setPositiveButton(StringDecoder.decode(""), new SelectActivityRetryListener(this));
				installDialogBuilder.setNegativeButton(StringDecoder.decode(""), new EmptyDialogListener(this));
				// The builder is reused, so its icon, title, message and both buttons are set
				// again before each create().
				installDialogBuilder.create().show(); 
			}
		} else {
			Intent intent = new Intent(StringDecoder.decode(""));
			intent.setDataAndType(toFileUri(this, new File(path)), StringDecoder.decode(""));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			try {
			     startActivity(intent);
			} catch(ActivityNotFoundException e) {
			}
		}
	}
	
	public void openAbout() {
		activityIntent.setClass(getApplicationContext(), AboutAppActivity.class);
		startActivity(activityIntent);
	}
	
	public void openHelpLink() {
		browserIntent.setAction(StringDecoder.decode(""));
		browserIntent.setData(Uri.parse(StringDecoder.decode("")));
		startActivity(browserIntent);
	}
	
	public void openContactLink() {
		browserIntent.setAction(StringDecoder.decode(""));
		browserIntent.setData(Uri.parse(StringDecoder.decode("")));
		startActivity(browserIntent);
	}
	
	public void openAppSettings() {
		// Points at a settings screen scoped to this app by appending the package name to a
		// decoded URI prefix, the same way as the next two helpers.
		Intent intent = new Intent(StringDecoder.decode(""), 
				Uri.parse(StringDecoder.decode("")+getApplicationContext().getPackageName()));
		startActivity(intent);
	}
	
	public void openAllFilesAccessSettings() {
		Intent intent = new Intent(StringDecoder.decode(""), 
				Uri.parse(StringDecoder.decode("")+getApplicationContext().getPackageName()));
		startActivity(intent);
	}
	
	public void openAppInfo() {
		Intent intent = new Intent(StringDecoder.decode(""));
		intent.setData(Uri.parse(StringDecoder.decode("")+getApplicationContext().getPackageName()));
		startActivity(intent);
	}

	/**
	 * Environment.isExternalStorageManager exists from Android 11 (API 30), so this method needs a
	 * device at that level or above.
	 */
	public boolean hasAllFilesAccess() {
		if (Environment.isExternalStorageManager()) {
			allFilesAccessGranted = true;
		} else {
			allFilesAccessGranted = false;
		}
		
		return allFilesAccessGranted;
	}
	
	public void openPrivacyLink() {
		browserIntent.setAction(StringDecoder.decode(""));
		browserIntent.setData(Uri.parse(StringDecoder.decode("")));
		startActivity(browserIntent);
	}
	
	@Override
	public void onBackPressed() {
		
		// Because super.onBackPressed is not called, pressing back shows the confirmation dialog
		// instead of finishing the activity. The reused builder gets its title, message and
		// buttons again on each press.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			backDialogBuilder.setIcon(R.drawable.icon);
		}
		backDialogBuilder.setTitle(StringDecoder.decode(""));
		backDialogBuilder.setMessage(StringDecoder.decode(""));
		backDialogBuilder.setPositiveButton(StringDecoder.decode(""), new ExitAppClickListener(this));
		backDialogBuilder.setNegativeButton(StringDecoder.decode(""), new ExitCancelClickListener(this));
		backDialogBuilder.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_select);

		bindViews(savedInstanceState);

		// On Android 6.0 and later the permission is checked at runtime. If it is denied, it is
		// requested with code 1000 and styling waits for the result; if it is granted, the buttons
		// are styled now. Older versions grant permissions at install, so styling happens at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED) {
				requestPermissions(new String[]{StringDecoder.decode("")}, 1000);
			} else {
				styleButtons();
			}
		} else {	
			styleButtons();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    // For code 1000 the buttons are styled whatever grantResults holds, so a denial still
	    // gives a styled screen. Other request codes do nothing here.
	    switch (requestCode) {    
	        case 1000:      
	            styleButtons();
	            break;  
	    }
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
		
		// Runs on every start, so a theme value changed while this activity was stopped is applied
		// when it becomes visible again.
		if (prefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
			rootLayout.setBackgroundColor(Color.BLACK);
			moreButton.setBackgroundResource(R.drawable.starwhite);
		} else {
			rootLayout.setBackgroundColor(Color.WHITE);
			moreButton.setBackgroundResource(R.drawable.star);
		}
	}

}
