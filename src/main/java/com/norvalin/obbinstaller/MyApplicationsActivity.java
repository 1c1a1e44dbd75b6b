package com.norvalin.obbinstaller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.StringDecoder;

/**
 * MyApplicationsActivity - lists applications and offers actions on the selected item.
 */

public class MyApplicationsActivity extends Activity {

    /** Layout hidden while the applications load */
    LinearLayout loadingLayout;
    /** Layout shown when the list is empty */
    LinearLayout emptyLayout;
    /** List view object for app list */
    ListView appList;
    /** Text label */
    TextView statusText;
    /** Edit text field for filtering applications */
    private EditText searchField;
    /** Root container layout */
    private LinearLayout rootLayout;
    /** Image view for the logo */
    private ImageView logoView;
    /** Progress dialog shown while background work runs */
    private ProgressDialog progressDialog;
    /** Builder dialog for message popups */
    AlertDialog.Builder dialogBuilder;
    /** Builder dialog for confirm popups */
    AlertDialog.Builder confirmDialogBuilder;
    /** Preferences that hold the theme setting */
    SharedPreferences prefs;
    HashMap<String, Object> itemData = new HashMap<>();
    /** ArrayList of hashmaps for loaded app items */
    ArrayList<HashMap<String, Object>> appItems = new ArrayList<>();
    /** ArrayList of hashmaps for app icon drawables */
    ArrayList<HashMap<String, Drawable>> iconCache = new ArrayList<>();
    /** Timer and TimerTask for repeated refreshes */
    private Timer timer = new Timer();
    private TimerTask refreshTask;
    /** Details of the selected application */
    String appName = "";
    String packageName = "";
    String versionName = "";
    String versionCode = "";
    String appSourceDir = "";
    String appSize = "";
    String appsJson = "";
    double itemCount = 0.0;
    double itemIndex = 0.0;
    String dataDir = "";
    private String filterText = "";
    /** Reused intent for opening the selected package */
    private Intent intent = new Intent();

    /**
     * Assigns UI components to the variables using the specified IDs,
     * creates the dialog builders, opens the preferences and sets the
     * list and search field listeners.
     *
     * @param savedInstanceState the saved instance state of the activity
     */
    private void bindViews(Bundle savedInstanceState) {
        rootLayout = findViewById(R.id.root_layout);
        loadingLayout = findViewById(R.id.row_2);
        appList = findViewById(R.id.list_view);
        emptyLayout = findViewById(R.id.row_1);
        searchField = findViewById(R.id.edit_text);
        logoView = findViewById(R.id.logo_view);
        statusText = findViewById(R.id.label_1);

        dialogBuilder = new AlertDialog.Builder(MyApplicationsActivity.this);
        prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
        confirmDialogBuilder = new AlertDialog.Builder(MyApplicationsActivity.this);

        appList.setOnItemClickListener(new AppItemClickListener(MyApplicationsActivity.this));
        appList.setOnItemLongClickListener(new AppLongClickListener(MyApplicationsActivity.this));
        searchField.addTextChangedListener(new SearchTextWatcher(MyApplicationsActivity.this));
    }

    private void setupUi() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }

        if (prefs.getString(StringDecoder.decode(""),"").equals(StringDecoder.decode(""))) {
            rootLayout.setBackgroundColor(Color.BLACK);
        } else {
            rootLayout.setBackgroundColor(Color.WHITE);
        }
        statusText.setTypeface(
            Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL
        );
        searchField.setTypeface(
            Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL
        );

        loadApps();
    }

    /**
     * Hides the loading layout, shows the progress dialog and loads the
     * applications on a background thread.
     */
    public void loadApps() {
        loadingLayout.setVisibility(View.GONE);
        statusText.setText(StringDecoder.decode(""));

        showProgress(true, StringDecoder.decode(""));
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executorService.execute(new InstalledAppLoader(MyApplicationsActivity.this, handler));
        executorService.shutdown();
    }

    /**
     * Starts an activity with a URI built from the package name of the selected application.
     *
     * @param position The position of the app in the appItems list
     */
    public void openStore(double position) {
        packageName = appItems.get((int) position).get(StringDecoder.decode("")).toString();
        intent.setAction(StringDecoder.decode(""));
        intent.setData(Uri.parse(StringDecoder.decode("").concat(packageName)));
        startActivity(intent);
    }

    /**
     * Sets the text of a label as a single scrolling (marquee) line.
     */
    public void setMarqueeText(TextView textLabel, String text) {
        textLabel.setText(text);
        textLabel.setSingleLine(true);
        textLabel.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textLabel.setSelected(true);
    }

    /**
     * Starts an activity with a URI built from the given text.
     *
     * @param url The text appended to the URI prefix
     */
    public void openUrl(String url) {
        Intent browserIntent = new Intent(StringDecoder.decode(""));
        browserIntent.setData(Uri.parse(StringDecoder.decode("").concat(url)));
        startActivity(browserIntent);
    }
    /**
     * Shows or hides the progress dialog with a custom message.
     *
     * @param show    True to show the dialog, false to hide it
     * @param message The message to display in the dialog
     */
    public void showProgress(boolean show, String message) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(MyApplicationsActivity.this);
                progressDialog.setMax(100);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(message);
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Starts an activity with a URI built from this application's package name.
     */
    public void openAppSettings() {
        Intent intentSettings = new Intent(StringDecoder.decode(""));
        intentSettings.setData(Uri.parse(StringDecoder.decode("") + getApplicationContext().getPackageName()));
        startActivity(intentSettings);
    }

    /**
     * Shares the name and package name of the selected application as text through a chooser.
     *
     * @param position The position of the app in the appItems list
     */
    public void shareApp(double position) {
        appName = appItems.get((int) position).get(StringDecoder.decode("")).toString();
        packageName = appItems.get((int) position).get(StringDecoder.decode("")).toString();

        Intent sendIntent = new Intent(StringDecoder.decode(""));
        sendIntent.setType(StringDecoder.decode(""));
        sendIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode("").concat(appName.concat(StringDecoder.decode(""))));
        sendIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode("").concat(packageName));
        startActivity(Intent.createChooser(sendIntent, StringDecoder.decode("")));
    }

    /**
     * Launches the selected application on the device.
     * Shows a toast when the app cannot be launched.
     *
     * @param position The position of the app in the appItems list
     */
    public void launchApp(double position) {
        appName = appItems.get((int) position).get(StringDecoder.decode("")).toString();
        packageName = appItems.get((int) position).get(StringDecoder.decode("")).toString();

        try {
            startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            ToastUtil.showToast(getApplicationContext(), appName.concat(StringDecoder.decode("")));
        }
    }

    /**
     * Exports the selected application on a background thread,
     * asking for the permission first when it is missing.
     *
     * @param position The position of the app in the appItems list
     */
    public void exportApp(double position) {
        appName = appItems.get((int) position).get(StringDecoder.decode("")).toString();
        versionName = appItems.get((int) position).get(StringDecoder.decode("")).toString();
        appSourceDir = appItems.get((int) position).get(StringDecoder.decode("")).toString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = checkSelfPermission(StringDecoder.decode(""));
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    confirmDialogBuilder.setIcon(R.drawable.ic_alert);
                }
                confirmDialogBuilder.setTitle(StringDecoder.decode(""));
                confirmDialogBuilder.setMessage(StringDecoder.decode(""));
                confirmDialogBuilder.setPositiveButton(StringDecoder.decode(""), new ConfirmPermissionListener(MyApplicationsActivity.this));
                confirmDialogBuilder.setNegativeButton(StringDecoder.decode(""), new MyApplicationsNoOpListener(MyApplicationsActivity.this));
                AlertDialog alert = confirmDialogBuilder.create();
                alert.show();
            } else {
                this.showProgress(true, StringDecoder.decode("").concat(appName.concat(StringDecoder.decode(""))));
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(new ExportTask(MyApplicationsActivity.this, handler));
                executor.shutdown();
            }
        } else {
            this.showProgress(true, StringDecoder.decode("").concat(appName.concat(StringDecoder.decode(""))));
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new ExportTaskAlt(MyApplicationsActivity.this, handler));
            executor.shutdown();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content view to the applications layout
        setContentView(R.layout.activity_apps);

        // Bind views and set up click listeners
        bindViews(savedInstanceState);

        // Request necessary permissions based on Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int firstPermission = checkSelfPermission(StringDecoder.decode(""));
            int secondPermission = checkSelfPermission(StringDecoder.decode(""));
            if(firstPermission != PackageManager.PERMISSION_DENIED
                    && secondPermission != PackageManager.PERMISSION_DENIED) {
                setupUi();
            } else {
                requestPermissions(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, 1000);
            }
        } else {
            setupUi();
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            setupUi();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        refreshTask = new RefreshTimerTask(MyApplicationsActivity.this);
        timer.scheduleAtFixedRate(refreshTask, 0, 20); // Runs every 20 milliseconds
    }

    @Override
    public void onStop() {
        super.onStop();

        refreshTask.cancel();
    }

}
