/*
 * Positive button of FilePickerClickListener's permission dialog. It opens the app's settings, and
 * the picker must be requested again afterwards.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class StoragePositiveListener implements DialogInterface.OnClickListener {

    final FilePickerClickListener listener;

    StoragePositiveListener(FilePickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface d, int i) {
        this.listener.activity.openAppSettings();
    }
}
