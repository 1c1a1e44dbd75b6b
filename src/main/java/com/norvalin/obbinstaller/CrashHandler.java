/*
 * Uncaught-exception handler for the application. It schedules DebugActivity to open with the
 * stack trace as an extra, passes the same trace to InstallManager, then ends its own process.
 */
package com.norvalin.obbinstaller;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import unnamed.StringDecoder;

class CrashHandler implements Thread.UncaughtExceptionHandler {

    final BibelApplication app;

    CrashHandler(BibelApplication app) {
        this.app = app;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Intent intent = new Intent(app.getApplicationContext(), DebugActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(StringDecoder.decode(""), Log.getStackTraceString(ex));
        // FLAG_ONE_SHOT lets this pending intent fire only once; request code 11111 identifies it.
        PendingIntent pendingIntent = PendingIntent.getActivity(app.getApplicationContext(), 11111, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) app.getSystemService(StringDecoder.decode(""));
        // With ELAPSED_REALTIME_WAKEUP, 1000 is an absolute time one second after boot, which has
        // already passed, so the alarm fires right away.
        mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000, pendingIntent);
        InstallManager.sendInstallBroadcast(Log.getStackTraceString(ex));
        // The alarm must be set before the process is killed, because it is what reopens the app
        // in DebugActivity afterwards.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
        app.defaultHandler.uncaughtException(thread, ex);
    }
}
