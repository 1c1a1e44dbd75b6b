/*
 * Searches storage for files with a given suffix and lists them. Once permission is held,
 * startScanning applies the theme and fonts and shows a modal progress dialog. It then runs
 * ScanFilesTask on one background thread with a main-looper Handler. processNextFile and
 * scanDirectory together walk the directories breadth-first. candidateFiles is both the queue
 * being read and the list that new subdirectories are appended to. Matching files collect in
 * resultItems.
 */
package com.norvalin.obbinstaller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.StringDecoder;

public class ObbScannerActivity extends Activity {
	
    private LinearLayout rootLayout;
	TextView messageText;
	ListView obbList;
    LinearLayout containerLayout;
    private ImageView iconView;
    TextView titleText;
    
    private SharedPreferences prefs;
    AlertDialog.Builder dialogBuilder;
    private ProgressDialog progressDialog;
	private Timer timer = new Timer();
	/**
	 * Read cursor into scannedFiles; it advances in step with the loop counter i.
	 */
	private double index = 0;
	/**
	 * Number of candidateFiles entries already taken. It is kept between calls, so a later
	 * processNextFile resumes where the last one stopped.
	 */
	double fileIndex = 0;
	private String currentPath = "";
	private String currentName = "";
	String scanPath = "";
	String fileSize = "";
	private String tempPath = "";
	private String tempName = "";
	
	ArrayList<String> candidateFiles = new ArrayList<String>();
	/**
	 * Buffer filled by StoragePaths.listFilePaths on each scanDirectory call.
	 */
	private ArrayList<String> scannedFiles = new ArrayList<String>();
	/**
	 * Each entry is a map holding one decoded key whose value is a matching file's full path.
	 */
	ArrayList<HashMap<String, Object>> resultItems = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.obb_scanner);
		
		initViews(savedInstanceState);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Only one permission is checked here; if it is denied, startScanning runs from the
			// callback for request 1000.
			if ((checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED))
				requestPermissions(new String[]{StringDecoder.decode("")}, 1000);
		    else
		    	startScanning();
		} else {
			startScanning();
		}
	}
	
	private void initViews(Bundle savedInstanceState) {
		rootLayout = findViewById(R.id.mainLayout);
		messageText = findViewById(R.id.headerText);
		obbList = findViewById(R.id.listView1);
		containerLayout = findViewById(R.id.buttonLayout);
		iconView = findViewById(R.id.headerIcon);
		titleText = findViewById(R.id.headerTitle);
		
		prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		dialogBuilder = new AlertDialog.Builder(this);
		
		obbList.setOnItemClickListener(new FileItemClickListener(this));
	}
	
	private void startScanning() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
		
		if (prefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
			rootLayout.setBackgroundColor(Color.BLACK);
		} else {
			rootLayout.setBackgroundColor(Color.WHITE);
		}
		
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		messageText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		
		// The dialog is shown before the task starts and cannot be cancelled, so it stays up until
		// showProgress(false) is called.
		showProgress(true, StringDecoder.decode(""));
		titleText.setText(StringDecoder.decode(""));
		messageText.setText(StringDecoder.decode(""));
		
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());

		executor.execute(new ScanFilesTask(this, handler));
		executor.shutdown();
	}
	
	// Walks the queued directories one after another, skipping those whose name matches the filter prefix
	public void processNextFile() {
		// The size is re-read on every pass, so directories appended by scanDirectory during this
		// loop are visited as well. fileIndex is raised before the read, so entry fileIndex - 1 is
		// the current one: from 0 the first pass reads entry 0.
		while (fileIndex < candidateFiles.size()) {
			fileIndex += 1;
			currentPath = candidateFiles.get((int)(fileIndex - 1));
			// The last character is dropped before parsing, so a queued path ending in a separator
			// such as "/sdcard/Android/" yields the name "Android".
			currentName = Uri.parse(currentPath.substring(0, currentPath.length() - 1)).getLastPathSegment();
			
			if (!currentName.toLowerCase().startsWith(StringDecoder.decode("")))
				scanDirectory(candidateFiles.get((int)(fileIndex - 1)));
		}
	}
	
	public void scanDirectory(String path) {
		StoragePaths.listFilePaths(path, scannedFiles);
		
		// Reset so each directory's entries are read from the first one.
		index = 0;
		for (int i = 0; i < scannedFiles.size(); i++) {
			// Files are kept only if they end with the decoded suffix. Other entries are queued
			// only if their path lacks the decoded marker and they are directories.
			if (StoragePaths.isFile(scannedFiles.get((int)index))) {
				if (scannedFiles.get((int)index).endsWith(StringDecoder.decode(""))) {
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put(StringDecoder.decode(""), scannedFiles.get((int)index));
					
					resultItems.add(item);
				}
			} else {
				if (!scannedFiles.get((int)index).contains(StringDecoder.decode("")))
					if (StoragePaths.isDirectory(scannedFiles.get((int)index)))
						candidateFiles.add(scannedFiles.get((int)index));
			}
			index += 1;
		}
	}
	
	public void showProgress(boolean visible, String text) {
		if (visible) {
			// Created once and reused; later calls only change the message. Hiding before the
			// dialog exists does nothing.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setMax(100);
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
			}
			
			progressDialog.setMessage(text);
			progressDialog.show();
		} else {
			if (progressDialog != null)
				progressDialog.dismiss();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// startScanning runs whenever request 1000 returns, whatever the grant results are.
		if (requestCode == 1000)
			startScanning();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}
}
