package com.norvalin.obbinstaller;

import android.app.Application;
import android.content.Context;

/**
 * Application class that keeps the application context and installs a crash handler.
 */
public class BibelApplication extends Application {

    /**
     * Default Application Handler.
     */
    Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Application Context.
     */
    private static Context appContext;

    /**
     * Retrieves application context instance.
     *
     * @return      Instance of application context.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        appContext = getApplicationContext();

        // Keep the previous default handler
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        // Set custom exception handler
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        InstallManager.startWorker();

        super.onCreate();
    }
}
