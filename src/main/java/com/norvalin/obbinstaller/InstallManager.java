/*
 * Starts one shared background thread and broadcasts install output to receivers, tagging each
 * intent with the app's package name.
 */
package com.norvalin.obbinstaller;

import android.content.Context;
import android.content.Intent;

import unnamed.StringDecoder;

public class InstallManager {

    /**
     * One Thread instance for the whole process; Thread.start() may run only once, so a second
     * startWorker call makes start() throw IllegalThreadStateException.
     */
    private static Thread worker = new ProcessOutputReader();

    // when set, startWorker() refuses to start the worker
    static volatile boolean running = false;

    public static void startWorker() {
        if (running) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        worker.start();
    }

    /**
     * Builds an implicit intent carrying the output and the package name as extras, then sends it
     * through the application context.
     */
    public static void sendInstallBroadcast(String installOutput) {
            Context context = BibelApplication.getAppContext();

            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), installOutput);
            intent.putExtra(StringDecoder.decode(""), context.getPackageName());

            context.sendBroadcast(intent);
    }
}
