package com.norvalin.obbinstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void startsTheLauncherActivityThenTheHomeScreen() throws Exception {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity splash = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Showing: " + splash.getClass().getName());
        assertEquals(Color.BLACK, background(splash.findViewById(R.id.root_layout)));

        Thread.sleep(1100);
        idle();
        Intent next = started(splash);
        assertEquals(SelectActivity.class.getName(), next.getComponent().getClassName());
        SelectActivity home = Robolectric.buildActivity(SelectActivity.class, next).setup().get();
        System.out.println("Showing after the splash: " + home.getClass().getName());
    }
}
