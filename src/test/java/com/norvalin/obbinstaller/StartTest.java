/*
 * Robolectric tests for startup and failure handling: the crash handler installed as the default,
 * the launcher activity handing over to the home screen after its splash delay, the InstallManager
 * worker's single broadcast and its refusal to start twice, and the crash report that ends up in
 * DebugActivity.
 */
package com.norvalin.obbinstaller;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class StartTest extends AppTest {

    @Test
    public void startsTheLauncherActivityThenTheHomeScreen() throws Exception {
        // CrashHandler must already be the default uncaught-exception handler before any activity
        // starts.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // The launcher activity is found through the package's launch intent rather than named,
        // and the cast checks that it is MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity splash = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Showing: " + splash.getClass().getName());
        assertEquals(Color.BLACK, background(splash.findViewById(R.id.root_layout)));

        // The splash hands over after a delay; sleeping 1100 ms and then idling lets the delayed
        // start run.
        Thread.sleep(1100);
        idle();
        Intent next = started(splash);
        assertEquals(SelectActivity.class.getName(), next.getComponent().getClassName());
        // The home screen must build from the very intent that the splash sent.
        SelectActivity home = Robolectric.buildActivity(SelectActivity.class, next).setup().get();
        System.out.println("Showing after the splash: " + home.getClass().getName());
    }

    @Test
    public void workerBroadcastsOnceAndRefusesASecondStart() throws Exception {
        worker();
        assertTrue(InstallManager.running);
        // The hidden command cannot run: its failure goes out under the hidden key,
        // where the package name, put after it under the same key, stays.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(app.getPackageName(), sent.get(0).getStringExtra(""));
        // While the worker is running, a second startWorker throws IllegalStateException.
        assertThrows(IllegalStateException.class, InstallManager::startWorker);
    }

    @Test
    public void crashSchedulesTheReportThatDebugActivityShows() throws Exception {
        // The exception escapes the thread, so it reaches the default handler.
        Thread failing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        failing.start();
        failing.join();
        // FLAG_NO_CREATE returns only an existing PendingIntent, so finding one proves the handler
        // scheduled DebugActivity under request code 11111.
        PendingIntent scheduled = PendingIntent.getActivity(app, 11111,
                new Intent(app, DebugActivity.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_ONE_SHOT);
        String report = shadowOf(scheduled).getSavedIntent().getStringExtra("");
        assertTrue(report.startsWith("java.lang.IllegalStateException: boom\n"));

        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class,
                new Intent().putExtra("", report)).setup().get();
        // The dialog shows the exception line followed by the whole report, so that line appears
        // twice: once alone and once at the start of the report.
        assertEquals("java.lang.IllegalStateException: boom" + report,
                shadowOf(dialog()).getMessage().toString());
        press(BUTTON_POSITIVE);
        assertTrue(debug.isFinishing());
    }
}
