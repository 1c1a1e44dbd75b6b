/*
 * Builds the activity's app list from the installed packages that lack the system flag. It creates
 * one string map per app in appItems and one icon map per app in iconCache. When the loop ends, it
 * posts LoaderDoneRunnable through the given handler.
 */
package com.norvalin.obbinstaller;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.HashMap;

import unnamed.StringDecoder;

class InstalledAppLoader implements Runnable {
    final MyApplicationsActivity activity;
    private final Handler handler;

    InstalledAppLoader(MyApplicationsActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Only appItems is cleared here, so the app maps are rebuilt from scratch on each run.
        this.activity.appItems.clear();
        for (PackageInfo mypack : this.activity.getApplicationContext().getPackageManager().getInstalledPackages(0)) {
            // Skip system applications
            if ((mypack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // Each value passes through the activity's shared fields before it goes into the
                // map. After the loop, those fields hold the last kept package's values.
                this.activity.appName = mypack.applicationInfo.loadLabel(this.activity.getPackageManager()).toString();
                this.activity.packageName = mypack.packageName;
                this.activity.versionName = mypack.versionName;
                this.activity.versionCode = String.valueOf(mypack.versionCode);
                this.activity.appSourceDir = mypack.applicationInfo.sourceDir;
                this.activity.dataDir = mypack.applicationInfo.dataDir;
                // A new map for each package keeps the entries from sharing one map object.
                this.activity.itemData = new HashMap<>();
                this.activity.itemData.put(StringDecoder.decode(""), this.activity.appName);
                this.activity.itemData.put(StringDecoder.decode(""), this.activity.packageName);
                this.activity.itemData.put(StringDecoder.decode(""), this.activity.versionName);
                this.activity.itemData.put(StringDecoder.decode(""), this.activity.versionCode);
                this.activity.itemData.put(StringDecoder.decode(""), this.activity.appSourceDir);
                this.activity.itemData.put(StringDecoder.decode(""), this.activity.dataDir);
                this.activity.appItems.add(this.activity.itemData);
                // The icon goes in its own map, appended in the same step as the row map, so each
                // kept package adds one entry to each list.
                HashMap<String, Drawable> iconItem = new HashMap<>();
                iconItem.put(StringDecoder.decode(""), mypack.applicationInfo.loadIcon(this.activity.getPackageManager()));
                this.activity.iconCache.add(iconItem);
            }
        }
        // Posting runs the completion step on the handler's thread, and only after every package
        // has been processed.
        handler.post(new LoaderDoneRunnable(this));
    }
}
