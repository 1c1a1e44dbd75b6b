package com.norvalin.obbinstaller;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;

import unnamed.StringDecoder;

public class StoragePaths {
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Resolves a Uri to a URL-decoded file path.
     *
     * @param context The context.
     * @param uri     The Uri to resolve.
     * @return The decoded path, or null if none could be found.
     */
    public static String getPathFromUri(final Context context, final Uri uri) {

        String filePath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];

                if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
                }
            }
            else if (isContentIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                if (!TextUtils.isEmpty(id)) {
                    if (id.startsWith(StringDecoder.decode(""))) {
                        return id.replaceFirst(StringDecoder.decode(""), "");
                    }
                }

                final Uri contentUri;
                try {
                    contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode("")), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    return null;
                }

                filePath = getDataColumn(context, contentUri, null, null);
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];

                Uri contentUri = null;

                if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decode("");

                final String[] selectionArgs = new String[]{
                        split[1]
                };

                filePath = getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            filePath = getDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        String decodedPath = null;
        if (filePath != null) {
            try {
                decodedPath = URLDecoder.decode(filePath, StringDecoder.decode(""));
            } catch (Exception e) {
                decodedPath = null;
            }
        }
        return decodedPath;
    }

    /**
     * Queries a single column of the first row for this Uri.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The column value, or null if there is none or the query fails.
     */
    private static String getDataColumn(Context context, Uri uri, String selection,
                                        String[] selectionArgs) {
        final String column = StringDecoder.decode("");
        final String[] projection = {column};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (final Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Deletes files and directories recursively.
     *
     * @param filePath Path to a file or directory (which can contain sub files and folders).
     */
    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
                return;
            }

            File[] childFiles = file.listFiles();
            if (childFiles != null) {
                for (File childFile : childFiles) {

                    if (childFile.isDirectory()) {
                        deleteFile(childFile.getAbsolutePath());
                    }

                    if (childFile.isFile()) {
                        childFile.delete();
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * Copies the contents of the specified source file
     * to the specified destination file.
     * The directory holding the destination file is created if it does not exist.
     * If the destination file exists, then this method will overwrite it.
     *
     * @param inputFilePath  an existing file to copy, must not be <code>null</code>
     * @param outputFilePath the new file, must not be <code>null</code>
     * @throws NullPointerException if source or destination is <code>null</code>
     */
    public static void copyFile(String inputFilePath, String outputFilePath) {
        if (fileExists(inputFilePath)) {
            createFileWithParents(outputFilePath);

            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                inputStream = new FileInputStream(inputFilePath);
                outputStream = new FileOutputStream(outputFilePath, false);

                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }

            } catch (IOException e) {
                e.printStackTrace();
                deleteFile(outputFilePath);
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lists all files in a directory.
     *
     * @param directoryPath a valid directory should be passed with this parameter.
     * @param fileList      an ArrayList which will save all the paths of the files in it.
     */
    public static void listFilePaths(String directoryPath, ArrayList<String> fileList) {

        File baseDirectory = new File(directoryPath);
        if (baseDirectory.exists() && !baseDirectory.isFile()) {

            File[] baseDirectoryFiles = baseDirectory.listFiles();
            if (baseDirectoryFiles != null) {
                if (fileList != null) {
                    fileList.clear();

                    for (File file : baseDirectoryFiles) {
                        fileList.add(file.getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri is a document on external storage.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri is a document whose id is appended to a content Uri.
     */
    private static boolean isContentIdDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri is a media document.
     */
    private static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    public static boolean fileExists(String filePath) {
        return new File(filePath).exists();
    }

    public static boolean isDirectory(String filePath) {
        if (fileExists(filePath)) {
            return new File(filePath).isDirectory();
        }

        return false;
    }

    public static boolean isFile(String filePath) {
        if (fileExists(filePath)) {
            return new File(filePath).isFile();
        }

        return false;
    }

    public static void createDirectory(String filePath) {
        if (!fileExists(filePath)) {
            new File(filePath).mkdirs();
        }
    }

    /**
     * Creates a file and parent directories structure if they do not exist.
     *
     * @param filePath path of the file to create
     */
    private static void createFileWithParents(String filePath) {
        int lastSeparator = filePath.lastIndexOf(File.separator);
        if (lastSeparator > 0) {
            createDirectory(filePath.substring(0, lastSeparator));
        }

        File file = new File(filePath);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
