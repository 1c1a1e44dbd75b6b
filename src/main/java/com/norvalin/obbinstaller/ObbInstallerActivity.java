/*
 * Lets the user choose a source file and a package name, then copies the file into a per-package
 * folder under external storage on a background thread, or offers to launch the app if a file of
 * that name is already there. onCreate binds the views and listeners first. configureUi then runs
 * either at once or from the permission callback. configureUi applies the theme and fills the path
 * field from a view intent. startInstall computes destPath on the activity, which is handed to
 * ObbCopyTask together with a main-looper Handler.
 */
package com.norvalin.obbinstaller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.angads25.filepicker.view.FilePickerDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.StringDecoder;

public class ObbInstallerActivity extends Activity {
	
	private LinearLayout mainLayout;
	private LinearLayout headerLayout;
	private LinearLayout footerLayout;
	private LinearLayout buttonLayout;
	private LinearLayout pathLayout;
	private LinearLayout progressLayout;
	private TextView titleText;
	Button installButton, browseButton;
	private TextView subtitleText;
	EditText pathEdit, packageEdit;
	private TextView hintText;
	ProgressBar progressBar;
	
	FilePickerDialog filePicker;
	
	String selectedPath = "";
	
	boolean packageInstalled = false;
	
	Intent intent = new Intent();
	
	private SharedPreferences prefs;
	AlertDialog.Builder alertBuilder;
	/**
	 * Reused on every startInstall call; title, message and both buttons are set again before each
	 * show, so no text from an earlier call remains.
	 */
	private AlertDialog.Builder confirmBuilder;
	
	@SuppressLint("AppCompatMethod")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.obb_installer);
		
		// Must come before configureUi, which reads prefs and the view fields assigned here.
		initViews(savedInstanceState);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// UI setup goes ahead only when neither permission is denied; otherwise request code
			// 1000 is sent and onRequestPermissionsResult finishes the setup.
			if ((checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_DENIED) && (checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_DENIED))
				configureUi();
		    else
		        requestPermissions(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, 1000);
		} else {
			// Before Android M, permissions are granted at install time, so no runtime check is
			// needed.
			configureUi();
		}
	}
	
	private void initViews(Bundle savedInstanceState) {
		mainLayout = findViewById(R.id.mainLayout);
		headerLayout = findViewById(R.id.headerLayout);
		footerLayout = findViewById(R.id.footerLayout);
		buttonLayout = findViewById(R.id.buttonLayout);
		pathLayout = findViewById(R.id.pathLayout);
		progressLayout = findViewById(R.id.progressLayout);
		installButton = findViewById(R.id.button1);
		progressBar = findViewById(R.id.progressBar1);
		titleText = findViewById(R.id.headerTitle);
		browseButton = findViewById(R.id.button2);
		subtitleText = findViewById(R.id.headerText);
		packageEdit = findViewById(R.id.appEdit);
		hintText = findViewById(R.id.textView3);
		pathEdit = findViewById(R.id.editText2);

		alertBuilder = new AlertDialog.Builder(this);
		prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		confirmBuilder = new AlertDialog.Builder(this);
        
        installButton.setOnClickListener(new ObbInstallerStartListener(this));
        browseButton.setOnClickListener(new ShowMenuClickListener(this));
		pathEdit.addTextChangedListener(new PathTextWatcher(this));
	}
	
	private void configureUi() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
		
		// Besides giving installButton a rounded background with radius 50, styleView sets the
		// typeface on six text fields, so this single call also sets the fonts for the whole
		// screen.
		styleView(installButton, StringDecoder.decode(""), StringDecoder.decode(""), 50);

		// Stays hidden until startInstall begins a copy.
		progressBar.setVisibility(View.GONE);
		
		// load theme..
		if (prefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
			mainLayout.setBackgroundColor(Color.BLACK);
    		browseButton.setBackgroundResource(R.drawable.button1);
		} else {
			mainLayout.setBackgroundColor(Color.WHITE);
    		browseButton.setBackgroundResource(R.drawable.button2);
		}
		
		tintProgressBar(progressBar, StringDecoder.decode(""));
		
		// A MIME type on the launching intent is taken to mean a file was passed in; its data URI
		// is turned into a filesystem path by StoragePaths and shown in the path field.
		if (getIntent().getType() != null) {
			Uri uri = getIntent().getData();
			String path = StoragePaths.getPathFromUri(getApplicationContext(), uri);
			
			selectedPath = path;
			pathEdit.setText(path);
		}
	}
	
	/**
	 * The returned PackageInfo is discarded; only whether NameNotFoundException is thrown matters,
	 * and that maps to false.
	 */
	final boolean isPackageInstalled(String packageName) {
		boolean installed;
		PackageManager manager = getPackageManager();
		try {
			manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
	
	/**
	 * Any exception, including an unknown package, yields a decoded fallback string instead of the
	 * label; startInstall puts the result into the confirm message.
	 */
	public String getAppLabel(String packageName) {
		String result;
		try {
			result = getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).applicationInfo.loadLabel(getPackageManager()).toString();
		} catch (Exception e) {
			result = StringDecoder.decode("");
		}
		return result;
	}
	
	public void openAppSettings() {
		Intent intent = new Intent(StringDecoder.decode(""));
		intent.setData(Uri.parse(StringDecoder.decode("") + getApplicationContext().getPackageName()));
		startActivity(intent);
	}
	
	/**
	 * Color.parseColor throws IllegalArgumentException on an unparseable colour string, which
	 * would stop the rest of this method.
	 */
	public void styleView(View view, String fillColor, String strokeColor, double rounding) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor(fillColor));
		shape.setCornerRadius((float)rounding);
		shape.setStroke(2, Color.parseColor(strokeColor));
		view.setBackground(shape);
		
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		subtitleText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		packageEdit.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		installButton.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		hintText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		pathEdit.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
	}
	
	@SuppressLint("NewApi")
	public void tintProgressBar(ProgressBar view, String colorHex) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1)
			view.getIndeterminateDrawable().setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_IN);
	}
	
	/**
	 * Folder for the package: external storage root, a decoded segment, the package name, then
	 * another decoded segment. The file name is appended straight onto it.
	 */
	String destPath = "";
	
	public void startInstall(String srcPath, String appPackage) {
		destPath = StoragePaths.getExternalStoragePath().concat(StringDecoder.decode("").concat(appPackage.concat(StringDecoder.decode(""))));
		
		// The file name comes from the last segment of srcPath parsed as a Uri, e.g.
		// "/sdcard/Download/main.1.com.x.obb" gives "main.1.com.x.obb".
		if (StoragePaths.fileExists(destPath.concat(Uri.parse(srcPath).getLastPathSegment()))) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				confirmBuilder.setIcon(R.drawable.confirm);
			}
			confirmBuilder.setTitle(StringDecoder.decode("").concat(Uri.parse(srcPath).getLastPathSegment().concat(StringDecoder.decode(""))));
			// The label is looked up from packageEdit's current text, not from the appPackage
			// argument.
			confirmBuilder.setMessage(getAppLabel(packageEdit.getText().toString()).concat(StringDecoder.decode("").concat(Uri.parse(srcPath).getLastPathSegment().concat(StringDecoder.decode("")))));
			
			// On this branch nothing is copied: the positive button launches appPackage and the
			// negative one dismisses the dialog.
			confirmBuilder.setPositiveButton(StringDecoder.decode(""), new LaunchAppClickListener(this, appPackage));
			confirmBuilder.setNegativeButton(StringDecoder.decode(""), new DismissDialogListener(this));
			confirmBuilder.create().show();
		} else {
			// All inputs are disabled and the progress bar shown before the copy starts, so a
			// second install cannot be started during the copy.
			installButton.setEnabled(false);
			browseButton.setEnabled(false);
			packageEdit.setEnabled(false);
			pathEdit.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
			
			// A new single-thread executor is made per install. shutdown right after execute still
			// lets the queued task run, then lets the thread end. The main-looper Handler lets the
			// task post results to the UI thread.
			ExecutorService executor = Executors.newSingleThreadExecutor();
			Handler handler = new Handler(Looper.getMainLooper());

			executor.execute(new ObbCopyTask(this, srcPath, handler));
			executor.shutdown();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// configureUi runs whenever request 1000 returns, whatever the grant results are.
		if (requestCode == 1000)
			configureUi();
	}

	@Override
	public void onStart() {
		super.onStart();
		
		// Only when the stored preference matches does each start clear a non-empty path field
		// whose file no longer exists.
		if (prefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
			if (pathEdit.getText().toString().length() > 0) {
				if (!StoragePaths.fileExists(pathEdit.getText().toString()))
					pathEdit.setText("");
			}
		}
	}
}
