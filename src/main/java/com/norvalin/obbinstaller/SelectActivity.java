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
	
	Button themeButton;
	private Button installButton;
	private LinearLayout installLayout;
	private Button aboutButton;
	private LinearLayout aboutLayout;
	private Button supportButton;
	private LinearLayout supportLayout;
	private Button permissionButton;
	private LinearLayout permissionLayout;
	private Button exitButton;

	String currentPath = "";
	
	FilePickerDialog filePicker;
	AlertDialog.Builder backDialogBuilder;
	private SharedPreferences prefs;
	AlertDialog.Builder installDialogBuilder;
	private boolean allFilesAccessGranted = false;
	
	private ArrayList<String> selectedFiles = new ArrayList<String>();
	
	Intent settingsIntent = new Intent();
	private Intent browserIntent = new Intent();
	
	// Android 7.0 and above need a FileProvider URI instead of a file:// URI
	private static Uri toFileUri(Context ctxt, File f) {
        int sdkInt = Build.VERSION.SDK_INT;
        String packageName = ctxt.getPackageName();

        if (sdkInt>=Build.VERSION_CODES.N) {
            return(FileProvider.getUriForFile(ctxt, packageName + StringDecoder.decode(""), f));
        }
        else {
            return(Uri.fromFile(f));
        }
    }

	private void bindViews (Bundle saved) {
		rootLayout = findViewById(R.id.selectLayout);
		
		headerLayout = findViewById(R.id.layoutSelect13);
		footerLayout = findViewById(R.id.layoutSelect14);
		
		titleView = findViewById(R.id.text1);
		
		themeButton = findViewById(R.id.about);
		installButton = findViewById(R.id.button1);
		installLayout = findViewById(R.id.layoutSelect15);
		aboutButton = findViewById(R.id.button2);
		aboutLayout = findViewById(R.id.layoutSelect16);
		supportButton = findViewById(R.id.button3);
		supportLayout = findViewById(R.id.layoutSelect17);
		permissionButton = findViewById(R.id.button4);
		permissionLayout = findViewById(R.id.layoutSelect18);
		exitButton = findViewById(R.id.button13);
		
		backDialogBuilder = new AlertDialog.Builder(this);
		prefs = this.getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
		installDialogBuilder = new AlertDialog.Builder(this);
		
		themeButton.setOnClickListener(new MoreMenuListener(this));
		installButton.setOnClickListener(new StartButtonListener(this));
		aboutButton.setOnClickListener(new MyApplicationsButtonListener(this));
		supportButton.setOnClickListener(new FilePickerButtonListener(this));
		permissionButton.setOnClickListener(new ZipArchiverOpenListener(this));
		exitButton.setOnClickListener(new ObbScannerOpenListener(this));
	}
	
	private void styleButtons() {
		styleView(installButton, StringDecoder.decode(""), StringDecoder.decode(""), 50.0);
		styleView(aboutButton, StringDecoder.decode(""), StringDecoder.decode(""), 50.0);
		styleView(supportButton, StringDecoder.decode(""), StringDecoder.decode(""), 50.0);
		styleView(permissionButton, StringDecoder.decode(""), StringDecoder.decode(""), 50.0);
		styleView(exitButton, StringDecoder.decode(""), StringDecoder.decode(""), 50.0);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			exitButton.setVisibility(View.VISIBLE);
		} else {
			exitButton.setVisibility(View.GONE);
		}
	}
	
	public void openSettings() {
		settingsIntent.setClass(getApplicationContext(), SettingsActivity.class);
		startActivity(settingsIntent);
	}
	
	public void styleView(View view, String backColor, String borderColor, double radius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(Color.parseColor(backColor));
		drawable.setCornerRadius((float) radius);
		drawable.setStroke(2, Color.parseColor(borderColor));
		view.setBackground(drawable);
		
		titleView.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		installButton.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		aboutButton.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		supportButton.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		permissionButton.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		exitButton.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
	}
	
	public void installApk(String path) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (getApplicationContext().getPackageManager().canRequestPackageInstalls()) {
				
				Intent intent = new Intent(StringDecoder.decode(""));
				intent.setDataAndType(toFileUri(this, new File(path)), StringDecoder.decode(""));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
		settingsIntent.setClass(getApplicationContext(), AboutAppActivity.class);
		startActivity(settingsIntent);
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
		Intent intent = new Intent(StringDecoder.decode(""), 
				Uri.parse(StringDecoder.decode("")+getApplicationContext().getPackageName()));
		startActivity(intent);
	}
	
	public void openStoreListing() {
		Intent intent = new Intent(StringDecoder.decode(""), 
				Uri.parse(StringDecoder.decode("")+getApplicationContext().getPackageName()));
		startActivity(intent);
	}
	
	public void openAppInfo() {
		Intent intent = new Intent(StringDecoder.decode(""));
		intent.setData(Uri.parse(StringDecoder.decode("")+getApplicationContext().getPackageName()));
		startActivity(intent);
	}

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
		
		if (prefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
			rootLayout.setBackgroundColor(Color.BLACK);
			themeButton.setBackgroundResource(R.drawable.starwhite);
		} else {
			rootLayout.setBackgroundColor(Color.WHITE);
			themeButton.setBackgroundResource(R.drawable.star);
		}
	}

}
