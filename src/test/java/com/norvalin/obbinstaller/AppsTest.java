/*
 * Tests MyApplicationsActivity against a fake package manager. Small APK files are written to
 * external storage and registered as installed apps. The tests then check the loaded list, its
 * JSON copy, the empty state, search, the row dialog and popup, and exporting. Each test calls
 * loaded() before it checks anything on the screen.
 */
package com.norvalin.obbinstaller;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppsTest extends AppTest {

    /**
     * The same three bytes go into every fake APK, so an exported copy can be compared byte for
     * byte.
     */
    static final byte[] DATA = {7, 8, 9};

    /**
     * The controller is kept so a test can move the screen through its lifecycle after loading.
     */
    ActivityController<MyApplicationsActivity> screen;

    /** Each row keeps the last value the loader put under the hidden key: the app's data folder. */
    static List<Object> listed(MyApplicationsActivity apps) {
        List<Object> values = new ArrayList<>();
        // A row without that key yields null, and the list keeps the rows' order, so the
        // assertions also check the loader's order.
        for (HashMap<String, Object> item : apps.appItems) values.add(item.get(""));
        return values;
    }

    /** Rows are drawn with a hidden stroke colour, so the screen is loaded but never laid out. */
    MyApplicationsActivity loaded() throws Exception {
        grantAll();
        screen = Robolectric.buildActivity(MyApplicationsActivity.class).create().start().resume();
        MyApplicationsActivity apps = screen.get();
        // Only LoaderDoneRunnable sets the adapter, so its presence means the background load has
        // finished.
        waitFor(() -> apps.appList.getAdapter() != null);
        return apps;
    }

    @Test
    public void listsTheNonSystemAppsAndKeepsThemForTheSearch() throws Exception {
        String alpha = write("alpha.apk", DATA).getAbsolutePath();
        String beta = write("beta.apk", DATA).getAbsolutePath();
        installApp("com.example.alpha", new File(alpha));
        installApp("com.example.beta", new File(beta));
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.system";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        system.applicationInfo.dataDir = "/system/data";
        shadowOf(app.getPackageManager()).installPackage(system);

        MyApplicationsActivity apps = loaded();
        // The test app is itself a non-system app and comes first; the FLAG_SYSTEM package is left
        // out, and alpha and beta follow with their file paths.
        assertEquals(List.of(app.getApplicationInfo().dataDir, alpha, beta), listed(apps));
        // LoaderDoneRunnable stores the list as JSON and gives the adapter that same list object.
        assertEquals(new Gson().toJson(apps.appItems), apps.appsJson);
        assertSame(apps.appItems, ((MyApplicationsAdapter) apps.appList.getAdapter()).items);
        waitFor(() -> apps.appList.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, apps.emptyLayout.getVisibility());

        // A stopped screen stops refreshing its state until it starts again.
        screen.pause().stop();
        idle();
        // Emptying the list while the screen is stopped must leave the view visible. Only after
        // start does a refresh see the empty list and hide it.
        apps.appItems.clear();
        Thread.sleep(100);
        idle();
        assertEquals(View.VISIBLE, apps.appList.getVisibility());
        screen.start();
        waitFor(() -> apps.appList.getVisibility() == View.GONE);
        assertEquals(View.GONE, apps.appList.getVisibility());
    }

    @Test
    public void noAppsShowsTheEmptyState() throws Exception {
        // Marking the test app as a system app leaves no non-system package, so the loader finds
        // no apps.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        MyApplicationsActivity apps = loaded();
        waitFor(() -> apps.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, apps.emptyLayout.getVisibility());
        assertEquals(View.GONE, apps.appList.getVisibility());
    }

    @Test
    public void searchKeepsTheAppsWhoseNameOrPackageHoldsTheText() throws Exception {
        installApp("com.example.alpha", write("alpha.apk", DATA));
        installApp("com.example.beta", write("beta.apk", DATA));
        MyApplicationsActivity apps = loaded();
        EditText search = apps.findViewById(R.id.edit_text);
        // Upper-case text still finds alpha, so matching ignores case. The search refills the same
        // appItems list that the adapter holds.
        search.setText("ALPHA");
        assertEquals(List.of(new File(storage, "alpha.apk").getAbsolutePath()), listed(apps));
        assertSame(apps.appItems, ((MyApplicationsAdapter) apps.appList.getAdapter()).items);
        search.setText("gamma");
        assertEquals(0, apps.appItems.size());
    }

    @Test
    public void rowShowsDetailsAndLongPressOffersTheActions() throws Exception {
        String alpha = write("alpha.apk", DATA).getAbsolutePath();
        installApp("com.example.alpha", new File(alpha));
        MyApplicationsActivity apps = loaded();
        // Position 1 is alpha, because the test app itself is row 0.
        apps.appList.performItemClick(null, 1, 1);
        assertEquals(alpha, shadowOf(dialog()).getTitle().toString());
        assertEquals(alpha + alpha + alpha + alpha + "0" + alpha, shadowOf(dialog()).getMessage().toString());

        apps.appList.getOnItemLongClickListener().onItemLongClick(apps.appList, apps.appList, 1, 1);
        assertEquals(5, popup().getMenu().size());
        // Actions are picked by their hidden titles, which are empty here: none matches.
        popup().getMenu().performIdentifierAction(popup().getMenu().getItem(0).getItemId(), 0);
        assertNull(started(apps));
    }

    @Test
    public void exportCopiesTheAppWhereTheCodeSaysOrAsksForAccess() throws Exception {
        String alpha = write("alpha.apk", DATA).getAbsolutePath();
        installApp("com.example.alpha", new File(alpha));
        MyApplicationsActivity apps = loaded();
        File copy = new File(storage.getPath() + alpha + alpha);
        apps.exportApp(1);
        // The export runs in the background, so the test waits until the result dialog's message
        // is the copy's path, which only the branch where the file exists shows.
        waitFor(() -> copy.getPath().equals(String.valueOf(shadowOf(dialog()).getMessage())));
        assertArrayEquals(DATA, Files.readAllBytes(copy.toPath()));
        assertEquals(copy.getPath(), shadowOf(dialog()).getMessage().toString());

        // With the permission withdrawn, exporting shows a dialog instead, and its positive button
        // starts an activity whose data is the uri checked below.
        shadowOf(app).denyPermissions("");
        apps.exportApp(1);
        press(BUTTON_POSITIVE);
        assertEquals(Uri.parse(app.getPackageName()), started(apps).getData());
    }
}
