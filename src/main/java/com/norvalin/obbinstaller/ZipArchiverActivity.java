/*
 * Shows a path field and two buttons, styles them from saved preferences, and extracts ZIP
 * archives through unzip. onCreate binds the views in initViews, then on API 23 and later requests
 * two runtime permissions before setupViews runs. unzip checks each entry name against the target
 * directory, creates directory entries, and for each file entry makes its parent folders and then
 * copies its bytes. The preferences opened in initViews are read again in setupViews and onStart.
 */
package com.norvalin.obbinstaller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.angads25.filepicker.view.FilePickerDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.StringDecoder;

public class ZipArchiverActivity extends Activity {
    Button pickButton;

    String tempPath = "";
    String currentPath = "";

    String extractPath = "";

    private String zipName = "";

    private String folderName = "";

    String selectedPath = "";

    EditText pathInput;

    AlertDialog.Builder dialogBuilder;

    FilePickerDialog filePicker;

    SharedPreferences prefs;
    Button extractButton;

    ProgressBar progressBar;

    private TextView titleText;

    private LinearLayout mainLayout;

    private LinearLayout contentLayout;

    private LinearLayout bottomLayout;

    private LinearLayout buttonLayout;

    private LinearLayout footerLayout;

    /**
     * Must run before setupViews, styleView and onStart, which all use the views and prefs bound
     * here.
     */
    private void initViews(Bundle bundle) {
        this.mainLayout = findViewById(R.id.MainLayout);
        this.contentLayout = findViewById(R.id.ContentLayout);
        this.bottomLayout = findViewById(R.id.BottomLayout);
        this.pathInput = findViewById(R.id.pathzip);
        this.buttonLayout = findViewById(R.id.ButtonLayout);
        this.footerLayout = findViewById(R.id.FooterLayout);
        this.pickButton = findViewById(R.id.pick);
        this.progressBar = findViewById(R.id.progressBar);
        this.titleText = findViewById(R.id.title_zipar);
        this.extractButton = findViewById(R.id.startExtractButton);
        this.prefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        this.dialogBuilder = new AlertDialog.Builder(this);
        this.pickButton.setOnClickListener(new ArchiveButtonListener(this));
        this.extractButton.setOnClickListener(new FilePickerClickListener(this));
    }

    /**
     * Example: a/b/c.txt gives a/b, while a bare name such as c.txt gives null, meaning no parent
     * folder has to be made.
     */
    private static String getParentPath(String path)
    {
        final int lastSlash = path.lastIndexOf(File.separatorChar);
        if (lastSlash == -1)
            return null;
        else
            return path.substring(0, lastSlash);
    }

    /**
     * Canonical paths resolve .. segments before the comparison, so ../x under /sdcard/out becomes
     * /sdcard/x and is rejected. The trailing separator keeps a sibling such as /sdcard/outside
     * from passing startsWith.
     */
    private static void requireInsideDirectory(File toDirectory, String name)
            throws IOException
    {
        final String base = toDirectory.getCanonicalPath();
        final String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        final String target = new File(toDirectory, name).getCanonicalPath();
        if (!target.equals(base) && !target.startsWith(prefix))
            throw new IOException("Zip entry is outside the target directory: " + name);
    }

    /**
     * mkdirs also creates missing ancestors. If it fails, opening the file in extractStream throws
     * and unzip returns false.
     */
    private static void ensureDirectory(File parent, String name)
    {
        final File f = new File(parent, name);
        if (!f.exists())
            f.mkdirs();
    }

    /**
     * Copies only the current entry, because read returns -1 at that entry's end. zin stays open
     * for getNextEntry. An existing file with the same name is overwritten.
     */
    private static void extractStream(ZipInputStream zin, File toDirectory, String name)
            throws IOException
    {
        final int BUFFER = 4096;
        int the_byte;
        try (BufferedOutputStream dest = new BufferedOutputStream(new FileOutputStream(new File
                (toDirectory, name)))) {
            byte[] data = new byte[BUFFER];
            while ((the_byte = zin.read(data)) != -1)
                dest.write(data, 0, the_byte);
        }
    }

    /**
     * The background is black when the stored preference equals the decoded value and white
     * otherwise. A missing key compares as the default empty string.
     */
    private void setupViews() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        styleView(this.extractButton, StringDecoder.decode(""), StringDecoder.decode(""), 50.0d);
        styleView(this.pickButton, StringDecoder.decode(""), StringDecoder.decode(""), 50.0d);
        tintProgressBar(this.progressBar, StringDecoder.decode(""));
        this.progressBar.setVisibility(View.GONE);
        if (this.prefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
            this.mainLayout.setBackgroundColor(Color.BLACK);
        } else {
            this.mainLayout.setBackgroundColor(Color.WHITE);
        }
        // When the launching intent carries a MIME type, its data URI is resolved to a path
        // through StoragePaths and shown in the field.
        if (getIntent().getType() != null) {
            this.selectedPath = StoragePaths.getPathFromUri(getApplicationContext(), getIntent().getData());
            this.pathInput.setText(this.selectedPath);
        }
    }

    public void openAppSettings() {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.parse(StringDecoder.decode("") + getApplicationContext().getPackageName()));
        startActivity(intent);
    }

    /**
     * Each call also resets the fonts of the path field, both buttons and the title, so those four
     * views must already be bound.
     */
    public void styleView(View v, String color, String strokeColor, double r) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius((float) r);
        drawable.setStroke(2, Color.parseColor(strokeColor));
        v.setBackground(drawable);
        this.pathInput.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
        this.extractButton.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
        this.pickButton.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
        this.titleText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
    }

    public void tintProgressBar(ProgressBar progressBar, String color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Returns true once every entry is written, including for an archive with no entries. It
     * returns false on the first IOException and leaves files already extracted in place. A
     * top-level file needs toDirectory to exist already, because only nested names trigger
     * ensureDirectory.
     */
    public boolean unzip(String zipFilePath, String directoryToExtract) {
        File toDirectory = new File(directoryToExtract);
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFilePath))) {
            for (ZipEntry ze; (ze = zin.getNextEntry()) != null; )
            {
                final String name = ze.getName();
                // The name is checked before the directory test, so directory entries are confined
                // to toDirectory as well as file entries.
                requireInsideDirectory(toDirectory, name);
                // Directory entries are only created, not extracted
                if (ze.isDirectory())
                {
                    ensureDirectory(toDirectory, name);
                    continue;
                }
                final String name_dir = getParentPath(name);
                if (name_dir != null)
                    ensureDirectory(toDirectory, name_dir);
                extractStream(zin, toDirectory, name);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_zip);
        initViews(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setupViews();
        } else if (checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED || checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED) {
            // Both permissions are requested whenever either one is denied, and code 1000 is
            // matched in onRequestPermissionsResult.
            requestPermissions(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, 1000);
        } else {
            setupViews();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // setupViews runs for this code whether or not the permissions were granted.
        if (requestCode == 1000) {
            setupViews();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. A non-empty path that no longer exists is cleared, but only when
        // the stored preference matches the decoded value.
        if (this.pathInput.getText().toString().length() > 0 && !StoragePaths.fileExists(this.pathInput.getText().toString()) && this.prefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode("")) ) {
            this.pathInput.setText("");
        }
    }
}
