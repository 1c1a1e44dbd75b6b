/*
 * Shared Robolectric base for the screen tests. It gives the application an external storage
 * folder and resets the static state the app keeps between tests. It offers helpers to grant
 * access, start activities, drain the main looper, press dialog buttons, write files and register
 * fake installed apps. Tests act through views and then call idle or waitFor, so that posted and
 * background work is done before they assert.
 */
package com.norvalin.obbinstaller;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.github.angads25.filepicker.model.FileListItem;
import com.github.angads25.filepicker.model.MarkedItemList;
import com.github.angads25.filepicker.view.FilePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** The app as the host runs it: the manifest's Application on a phone with external storage. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    Application app;
    File storage;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        // The external folder must be added before getExternalStorageDirectory is read, so that
        // storage names the folder the helpers write into.
        ShadowEnvironment.addExternalDir("sdcard");
        storage = Environment.getExternalStorageDirectory();
    }

    /** The host keeps the app's statics from test to test, where a phone starts a new process. */
    static Field worker() throws Exception {
        // The field is read by reflection. join waits at most five seconds for the held thread; it
        // returns at once for a thread never started and returns after the timeout even if the
        // thread is still running.
        Field worker = InstallManager.class.getDeclaredField("worker");
        worker.setAccessible(true);
        ((Thread) worker.get(null)).join(5000);
        return worker;
    }

    @After
    public void newProcess() throws Exception {
        // A fresh unstarted reader replaces the worker, and the running flag and the picker's
        // static selection are reset. The next worker() call casts this value to Thread.
        worker().set(null, new ProcessOutputReader());
        InstallManager.running = false;
        MarkedItemList.clearSelectionList();
    }

    /** The code asks for every permission under its hidden name, which is empty here. */
    void grantAll() {
        shadowOf(app).grantPermissions("", android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    void allFilesAccess(boolean allowed) {
        // The all-files app operation is set for this app's own uid and package: allowed when the
        // argument is true, errored when it is false.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    <T extends Activity> T start(Class<T> type) {
        // setup() runs the activity through create, start, resume and visible. The
        // started-activity queue is cleared afterwards, so intents fired during setup do not show
        // up in later started() checks.
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work and timers run until the condition holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, sleeping 10 ms and draining the looper each round, about five
        // seconds in all. It returns quietly on timeout, so callers assert the condition again
        // afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int button) {
        // The looper is drained after the click, so effects of the button's listener, such as a
        // started activity, are visible to the test.
        dialog().getButton(button).performClick();
        idle();
    }

    static PopupMenu popup() {
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /** Clicks the view, then the positive button of the dialog it shows, and gives the uri that opens. */
    static Uri ask(Activity from, int button) {
        // started() takes one queued intent; if the button started nothing, getData is called on
        // null and throws.
        from.findViewById(button).performClick();
        press(BUTTON_POSITIVE);
        return started(from).getData();
    }

    static Intent started(Activity activity) {
        // Each call removes and returns the next intent the activity started, or null once none is
        // left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    File write(String name, byte[] content) throws Exception {
        // The file goes under the external storage folder; missing parent folders are created, and
        // an existing file is overwritten.
        File file = new File(storage, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** A non-system app whose source and data are the given file, with a launcher activity. */
    void installApp(String name, File file) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = "2.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.sourceDir = file.getAbsolutePath();
        // sourceDir and dataDir point at the same file, so the app reads the same path from either
        // field.
        info.applicationInfo.dataDir = file.getAbsolutePath();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);
        ComponentName main = new ComponentName(name, name + ".Main");
        packages.addActivityIfNotPresent(main);
        // The MAIN and LAUNCHER filter makes the fake package show a launcher activity to package
        // manager queries.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    /** Marks the named file in the real picker dialog and presses its select button. */
    static void pick(FilePickerDialog picker, String name) {
        ListView list = picker.findViewById(com.github.angads25.filepicker.R.id.fileList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row whose file name equals name gets an item click, which marks it; if no row
            // matches, nothing is marked before select is pressed.
            if (((FileListItem) list.getAdapter().getItem(i)).getFilename().equals(name)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        picker.findViewById(com.github.angads25.filepicker.R.id.select).performClick();
        idle();
    }
}
