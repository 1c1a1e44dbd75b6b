package com.norvalin.obbinstaller;

import com.google.gson.Gson;

import unnamed.StringDecoder;

// Hides the progress, keeps the loaded list as JSON for the search and
// shows the list.
//
class LoaderDoneRunnable implements Runnable {
    final InstalledAppLoader loader;

    LoaderDoneRunnable(InstalledAppLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.activity.showProgress(false, StringDecoder.decode(""));
        this.loader.activity.appsJson = new Gson().toJson(this.loader.activity.appItems);
        this.loader.activity.appList.setAdapter(new MyApplicationsAdapter(this.loader.activity, this.loader.activity.appItems));
    }
}
