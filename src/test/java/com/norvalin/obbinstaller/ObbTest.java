/*
 * Robolectric tests for the OBB installer form, the ZIP extractor, the OBB scanner and two
 * StoragePaths helpers. Each test writes its input files into the storage folder inherited from
 * AppTest; the zip helper builds archives there, and every file body is DATA. Copies, extraction
 * and scans finish asynchronously, so the tests wait with waitFor on a visible sign of completion:
 * a button enabled again, an adapter set, a path recorded or a file gone. The row helper reads
 * scanner rows back as text so that sorting and sizes can be compared as plain strings.
 */
package com.norvalin.obbinstaller;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ObbTest extends AppTest {

    /**
     * Every file these tests write holds these bytes, so copied and extracted files can be
     * compared byte for byte.
     */
    static final byte[] DATA = {4, 5, 6};

    /**
     * Writes a ZIP into storage with one entry per name, in the order given. Names ending in '/'
     * become directory entries with no data, and all other names hold DATA; with no names the
     * result is a valid archive with no entries.
     */
    File zip(String name, String... entries) throws Exception {
        File file = new File(storage, name);
        // Closing the stream in try-with-resources writes the archive's central directory, so the
        // file is complete before it is returned.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                if (!entry.endsWith("/")) out.write(DATA);
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void obbIsCopiedToThePackageFolderThenTheAppLaunches() throws Exception {
        // The game package is installed first so that the form accepts the package name.
        installApp("com.example.game", write("game.apk", DATA));
        File obb = write("main.obb", DATA);
        ObbInstallerActivity form = start(ObbInstallerActivity.class);
        grantAll();
        form.packageEdit.setText("com.example.game");
        form.pathEdit.setText(obb.getPath());
        // Typing into pathEdit updates selectedPath, so the picker is not needed.
        assertEquals(obb.getPath(), form.selectedPath);
        form.installButton.performClick();
        // The install button stays disabled while the copy runs, and the wait below depends on it
        // being enabled again when the copy ends.
        assertFalse(form.installButton.isEnabled());
        waitFor(form.installButton::isEnabled);
        // The file name is appended straight to destPath, so destPath must end with a separator.
        assertArrayEquals(DATA, Files.readAllBytes(new File(form.destPath + "main.obb").toPath()));
        assertEquals(View.GONE, form.progressBar.getVisibility());
        // After the copy the progress bar is hidden and a dialog offers to launch the game;
        // confirming starts com.example.game.Main.
        press(BUTTON_POSITIVE);
        assertEquals("com.example.game.Main", started(form).getComponent().getClassName());

        // A second install, with the OBB already in place, also ends in starting the game once the
        // dialog is confirmed.
        form.installButton.performClick();
        press(BUTTON_POSITIVE);
        assertEquals("com.example.game.Main", started(form).getComponent().getClassName());

        // An app without a launcher activity is not started.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.example.game", "com.example.game.Main"));
        form.installButton.performClick();
        press(BUTTON_POSITIVE);
        assertNull(started(form));
    }

    @Test
    public void installRefusesMissingPermissionEmptyFieldsUnknownPackageAndMissingFile() throws Exception {
        installApp("com.example.game", write("game.apk", DATA));
        ObbInstallerActivity form = start(ObbInstallerActivity.class);
        // Without access, the install button asks for it instead of copying.
        assertEquals(Uri.parse(app.getPackageName()), ask(form, R.id.button1));

        grantAll();
        // First refusal: both fields are empty.
        form.installButton.performClick();
        form.packageEdit.setText("com.example.missing");
        form.pathEdit.setText(write("main.obb", DATA).getPath());
        // Second refusal: the package is unknown, so packageInstalled stays false.
        form.installButton.performClick();
        assertFalse(form.packageInstalled);
        form.packageEdit.setText("com.example.game");
        form.pathEdit.setText(new File(storage, "gone.obb").getPath());
        // Third refusal: the package exists but the OBB file does not, so packageInstalled is true
        // yet no copy starts.
        form.installButton.performClick();
        assertTrue(form.packageInstalled);
        // One toast per refusal; the button stays enabled and no destination is ever set.
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(form.installButton.isEnabled());
        assertEquals("", form.destPath);

        // A copy that fails leaves no file that looks installed.
        File folder = new File(storage, "data.obb");
        // A directory named like an OBB passes the existence check but cannot be read as a file,
        // so the copy fails.
        folder.mkdir();
        form.pathEdit.setText(folder.getPath());
        form.installButton.performClick();
        waitFor(form.installButton::isEnabled);
        assertFalse(new File(form.destPath + "data.obb").exists());
    }

    @Test
    public void browseMenuOffersClearingOnlyWhenAFieldHasText() {
        ObbInstallerActivity form = start(ObbInstallerActivity.class);
        form.browseButton.performClick();
        // With both fields empty the menu has one item, and text in the package field adds a
        // second.
        assertEquals(1, popup().getMenu().size());
        form.packageEdit.setText("com.example.game");
        form.browseButton.performClick();
        assertEquals(2, popup().getMenu().size());
    }

    @Test
    public void openedFileReachesTheFormsThatAskForAccessFirst() throws Exception {
        Uri obb = Uri.fromFile(write("main.obb", DATA));
        for (Class<? extends Activity> type : List.of(ObbInstallerActivity.class, ZipArchiverActivity.class)) {
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(obb, "application/octet-stream");
            // Both forms keep the ACTION_VIEW uri they were opened with and, once set up, request
            // permissions with code 1000.
            Activity form = Robolectric.buildActivity(type, view).setup().get();
            assertEquals(obb, form.getIntent().getData());
            assertEquals(1000, shadowOf(form).getLastRequestedPermission().requestCode);
        }
        // The schemes it knows are hidden: a file uri resolves to no path here.
        assertNull(StoragePaths.getPathFromUri(app, obb));
    }

    @Test
    public void pickedZipFillsThePathAndIsExtractedAtOnceBySetting() throws Exception {
        File zip = zip("pack.zip", "a.txt");
        ZipArchiverActivity form = start(ZipArchiverActivity.class);
        // Without access, the extract button asks for it first.
        assertEquals(Uri.parse(app.getPackageName()), ask(form, R.id.startExtractButton));

        grantAll();
        // With the auto-extract setting stored as "off", picking a ZIP only fills pathInput and
        // leaves the archive untouched.
        prefs().edit().putString("", "off").commit();
        form.extractButton.performClick();
        pick(form.filePicker, "pack.zip");
        assertEquals(zip.getPath(), form.pathInput.getText().toString());
        assertTrue(zip.exists());

        // With any other stored value the pick starts extraction at once: the ZIP is recorded in
        // tempPath, and pickButton stays disabled until the work ends.
        prefs().edit().putString("", "").commit();
        form.extractButton.performClick();
        pick(form.filePicker, "pack.zip");
        assertEquals(zip.getPath(), form.tempPath);
        waitFor(form.pickButton::isEnabled);
        // The hidden separator leaves the target at the ZIP itself: extracting fails, so the source stays.
        assertEquals(form.tempPath, form.selectedPath);
        assertTrue(zip.exists());

        // An archive with no entries writes nothing, so even with the target at the ZIP itself the
        // extraction succeeds and the source is deleted.
        File empty = zip("empty.zip");
        form.extractButton.performClick();
        pick(form.filePicker, "empty.zip");
        waitFor(() -> !empty.exists());
        assertFalse(empty.exists());
    }

    @Test
    public void typedZipPathIsExtractedInTheBackground() throws Exception {
        ZipArchiverActivity form = start(ZipArchiverActivity.class);
        assertEquals(Uri.parse(app.getPackageName()), ask(form, R.id.pick));

        grantAll();
        form.pickButton.performClick();
        // An empty path is refused with a toast.
        assertEquals(1, ShadowToast.shownToastCount());
        String path = zip("pack.zip", "a.txt").getPath();
        form.pathInput.setText(path);
        form.pickButton.performClick();
        // While extraction runs, the input is disabled and the progress bar shown; the background
        // work sets tempPath to the typed path, so the test waits for it.
        assertFalse(form.pathInput.isEnabled());
        assertEquals(View.VISIBLE, form.progressBar.getVisibility());
        waitFor(() -> path.equals(form.tempPath));
        assertEquals(path, form.tempPath);
    }

    @Test
    public void unzipWritesEntriesUnderTheTargetAndRefusesOnesOutside() throws Exception {
        ZipArchiverActivity form = start(ZipArchiverActivity.class);
        File target = new File(storage, "out");
        form.unzip(zip("pack.zip", "dir/", "dir/a.txt", "b.txt").getPath(), target.getPath());
        // Directory entries are created, and file entries, including nested ones, are written
        // relative to the target.
        assertArrayEquals(DATA, Files.readAllBytes(new File(target, "dir/a.txt").toPath()));
        assertArrayEquals(DATA, Files.readAllBytes(new File(target, "b.txt").toPath()));

        // An entry whose name climbs out with "../" must not appear in storage, the target's
        // parent.
        form.unzip(zip("evil.zip", "../evil.txt").getPath(), target.getPath());
        assertFalse(new File(storage, "evil.txt").exists());
    }

    @Test
    public void scanListsFilesSortedWithTheirSizesThenShowsDetails() throws Exception {
        write("b.obb", DATA);
        try (RandomAccessFile big = new RandomAccessFile(new File(storage, "a.obb"), "rw")) {
            // Setting the length grows a.obb to 2048 KiB, which is 2 MiB, without writing data;
            // sizes are listed in whole megabytes, so a.obb shows 2 and the three-byte b.obb shows
            // 0.
            big.setLength(2048 * 1024);
        }
        grantAll();
        ObbScannerActivity scanner = start(ObbScannerActivity.class);
        waitFor(() -> scanner.obbList.getAdapter() != null);
        assertEquals(View.VISIBLE, scanner.obbList.getVisibility());
        assertEquals(View.GONE, scanner.containerLayout.getVisibility());
        // messageText shows how many files were found, here 2.
        assertEquals("2", scanner.messageText.getText().toString());
        // Rows are sorted by name, so a.obb comes before b.obb, and each row shows the name, then
        // the size.
        assertEquals("a.obb 2", row(scanner, 0));
        assertEquals("b.obb 0", row(scanner, 1));

        // Clicking the second row opens a dialog titled with the file name.
        scanner.obbList.performItemClick(null, 1, 1);
        String path = new File(storage, "b.obb").getAbsolutePath();
        assertEquals("b.obb", shadowOf(dialog()).getTitle().toString());
        // For b.obb the message joins the absolute path, the name and the size 0.
        assertEquals(path + "b.obb" + "0", shadowOf(dialog()).getMessage().toString());
        press(BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());

        // Queued folders are walked one after another, not each a call deeper.
        for (int i = 0; i < 200000; i++) scanner.candidateFiles.add(storage + "/dir" + i + "/");
        // There are 200000 queued entries; fileIndex ending at the list size shows that every
        // entry was passed in one call to processNextFile.
        scanner.processNextFile();
        assertEquals(scanner.candidateFiles.size(), (int) scanner.fileIndex);
    }

    @Test
    public void scanOfEmptyStorageShowsTheEmptyState() throws Exception {
        grantAll();
        ObbScannerActivity scanner = start(ObbScannerActivity.class);
        waitFor(() -> scanner.obbList.getAdapter() != null);
        // With no OBB files the list is hidden, the empty-state container is shown and the count
        // message is hidden.
        assertEquals(View.GONE, scanner.obbList.getVisibility());
        assertEquals(View.VISIBLE, scanner.containerLayout.getVisibility());
        assertEquals(View.GONE, scanner.messageText.getVisibility());

        // An empty folder leaves no earlier listing behind.
        ArrayList<String> paths = new ArrayList<>(List.of(storage.getPath()));
        File folder = new File(storage, "empty");
        folder.mkdir();
        StoragePaths.listFilePaths(folder.getPath(), paths);
        assertEquals(List.of(), paths);
    }

    /**
     * Builds the view of one row through the adapter and joins its name and path labels with a
     * space; in the scan test the path label carries the size in megabytes.
     */
    static String row(ObbScannerActivity scanner, int position) {
        View row = scanner.obbList.getAdapter().getView(position, null, scanner.obbList);
        return ((TextView) row.findViewById(R.id.listitemname)).getText() + " "
                + ((TextView) row.findViewById(R.id.listitempath)).getText();
    }
}
