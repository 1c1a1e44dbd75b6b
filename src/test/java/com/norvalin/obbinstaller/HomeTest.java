/*
 * Robolectric tests for the home screen, the settings screen and the about screen, driven through
 * helpers inherited from AppTest such as start, ask, press, started and prefs. Each test starts an
 * activity, clicks views or presses dialog buttons, and then checks what was launched, how dialogs
 * end, which colors and drawables were applied, or what was stored in preferences. Several tests
 * depend on the order of steps: access is granted or withdrawn with grantAll and allFilesAccess
 * before a click, so the same button either asks for access or opens its screen.
 */
package com.norvalin.obbinstaller;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

public class HomeTest extends AppTest {

    /** Clicks the view and says which screen it opened. */
    static String open(Activity from, int button) {
        // The launched intent is read only after idle, so a launch that the click posts rather
        // than performs at once is still seen.
        from.findViewById(button).performClick();
        idle();
        // Callers use open only for buttons expected to start an explicit screen: if nothing was
        // started, or the intent has no component, the chained calls throw instead of returning.
        return started(from).getComponent().getClassName();
    }

    @Test
    public void homeButtonsAskForAccessThenOpenTheirScreens() {
        SelectActivity home = start(SelectActivity.class);
        // Starting the home screen requests runtime permissions at once with request code 1000.
        assertEquals(1000, shadowOf(home).getLastRequestedPermission().requestCode);
        Uri ownPackage = Uri.parse(app.getPackageName());
        // With all-files access off, each of these four buttons answers with a request whose data
        // is the app's own package uri instead of opening its screen.
        allFilesAccess(false);
        assertEquals(ownPackage, ask(home, R.id.button1));
        assertEquals(ownPackage, ask(home, R.id.button3));
        assertEquals(ownPackage, ask(home, R.id.button4));
        assertEquals(ownPackage, ask(home, R.id.button13));
        home.findViewById(R.id.button4).performClick();
        // Declining the prompt from button4 with the negative button must start nothing.
        press(BUTTON_NEGATIVE);
        assertNull(started(home));

        grantAll();
        // Runtime permissions alone are not enough: button13 still asks, because all-files access
        // is still off.
        assertEquals(ownPackage, ask(home, R.id.button13));
        allFilesAccess(true);
        // Only once both kinds of access are present does each button launch its own activity;
        // button2 is checked only in this state.
        assertEquals(ObbInstallerActivity.class.getName(), open(home, R.id.button1));
        assertEquals(MyApplicationsActivity.class.getName(), open(home, R.id.button2));
        assertEquals(ZipArchiverActivity.class.getName(), open(home, R.id.button4));
        assertEquals(ObbScannerActivity.class.getName(), open(home, R.id.button13));
    }

    @Test
    public void themeFollowsTheStoredSetting() {
        SelectActivity dark = start(SelectActivity.class);
        // With no stored theme the home screen is dark: a black background and the white star
        // drawable on moreButton.
        assertEquals(Color.BLACK, background(dark.findViewById(R.id.selectLayout)));
        assertEquals(R.drawable.starwhite, shadowOf(dark.moreButton.getBackground()).getCreatedFromResId());

        // Storing "light" under the theme preference key switches every screen started afterwards
        // to the light look, MainActivity included.
        prefs().edit().putString("", "light").commit();
        SelectActivity light = start(SelectActivity.class);
        assertEquals(Color.WHITE, background(light.findViewById(R.id.selectLayout)));
        assertEquals(R.drawable.star, shadowOf(light.moreButton.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, background(start(MainActivity.class).findViewById(R.id.root_layout)));
    }

    @Test
    public void moreMenuShowsItsSevenItems() {
        SelectActivity home = start(SelectActivity.class);
        home.findViewById(R.id.about).performClick();
        // The about view opens a popup menu that holds seven items.
        assertEquals(7, popup().getMenu().size());
        // Items are picked by their hidden titles, which are empty here: none matches.
        popup().getMenu().performIdentifierAction(popup().getMenu().getItem(0).getItemId(), 0);
        assertNull(started(home));
    }

    @Test
    public void backAsksBeforeLeaving() {
        SelectActivity home = start(SelectActivity.class);
        home.onBackPressed();
        // The negative button keeps the activity running, and the positive button finishes it.
        press(BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        press(BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void pickedApkIsHandedToTheInstaller() throws Exception {
        SelectActivity home = start(SelectActivity.class);
        grantAll();
        assertEquals(Uri.parse(app.getPackageName()), ask(home, R.id.button3));

        // While the package manager allows install requests, picking an APK records its absolute
        // path in currentPath and starts an intent that carries a content uri.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        File apk = write("app.apk", new byte[] {1, 2, 3});
        home.findViewById(R.id.button3).performClick();
        pick(home.filePicker, "app.apk");
        assertEquals(apk.getAbsolutePath(), home.currentPath);
        assertEquals(Uri.parse("content://" + app.getPackageName() + "/external/app.apk"), started(home).getData());

        home.findViewById(R.id.button3).performClick();
        // The permission is withdrawn after the click but before the pick, and the outcome
        // changes, so the check happens when the file is picked.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        pick(home.filePicker, "app.apk");
        press(BUTTON_POSITIVE);
        // Confirming the dialog opens a request for the app's own package uri, the same form of
        // uri that the access prompts use.
        assertEquals(Uri.parse(app.getPackageName()), started(home).getData());
    }

    @Test
    public void settingsStoreDefaultsAndApplyTheThemeLive() throws Exception {
        // A controller is used instead of start so that the test can drive pause, stop and destroy
        // itself later.
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = screen.get();
        // Opening settings stores a default under the preference key, and the dark switch starts
        // out checked.
        assertTrue(prefs().contains(""));
        Switch dark = settings.findViewById(R.id.switch13);
        assertTrue(dark.isChecked());
        dark.setChecked(false);
        // The background follows the switch on a timer rather than at once, so the test waits for
        // the new color before asserting.
        waitFor(() -> background(settings.backLayout) == Color.WHITE);
        assertEquals(Color.WHITE, background(settings.backLayout));
        dark.setChecked(true);
        waitFor(() -> background(settings.backLayout) == Color.BLACK);
        assertEquals(Color.BLACK, background(settings.backLayout));

        settings.nameView.performClick();
        // The name view offers a single menu item. For the path view, text is set first so that
        // the effect of its first item, clearing the text, can be seen.
        assertEquals(1, popup().getMenu().size());
        settings.pathView.setText("before");
        settings.pathView.performClick();
        popup().getMenu().performIdentifierAction(popup().getMenu().getItem(0).getItemId(), 0);
        assertEquals("", settings.pathView.getText().toString());

        // Once the screen is gone, its theme timer no longer runs.
        screen.pause().stop().destroy();
        idle();
        // The color is forced to white and time is left to pass; if the timer still applied the
        // dark theme, the background would turn black again.
        settings.backLayout.setBackgroundColor(Color.WHITE);
        Thread.sleep(100);
        idle();
        assertEquals(Color.WHITE, background(settings.backLayout));
    }

    @Test
    public void settingsReadBackTheStoredValue() {
        // A stored value that none of the switches matches leaves all four unchecked, and the name
        // view shows that value as it is.
        prefs().edit().putString("", "stored").commit();
        SettingsActivity settings = start(SettingsActivity.class);
        for (int id : new int[] {R.id.switch13, R.id.switch14, R.id.switch15, R.id.switch16}) {
            assertFalse(((Switch) settings.findViewById(id)).isChecked());
        }
        assertEquals("stored", settings.nameView.getText().toString());
        ((Switch) settings.findViewById(R.id.switch14)).setChecked(true);
        // Toggling switch14 replaces the stored value, so "stored" is no longer read back.
        assertEquals("", prefs().getString("", null));
    }

    @Test
    public void aboutShowsNameAndVersionGreenWhenFoundRedWhenNot() {
        AboutAppActivity about = start(AboutAppActivity.class);
        TextView name = about.findViewById(R.id.label_1);
        TextView version = about.findViewById(R.id.label_3);
        // For the app's own package, name and version resolve and both labels take the green
        // value.
        assertEquals("OBB Installer", name.getText().toString());
        assertEquals("1.0", version.getText().toString());
        assertEquals(0xFF4CAF50, name.getCurrentTextColor());
        assertEquals(0xFF4CAF50, version.getCurrentTextColor());

        // loadAppInfo is called directly with an unknown package, and both labels turn to the red
        // value.
        about.loadAppInfo("com.example.missing");
        assertEquals(0xFFF44336, name.getCurrentTextColor());
        assertEquals(0xFFF44336, version.getCurrentTextColor());

        about.findViewById(R.id.label_2).performClick();
        assertEquals(Uri.parse(""), started(about).getData());
    }
}
