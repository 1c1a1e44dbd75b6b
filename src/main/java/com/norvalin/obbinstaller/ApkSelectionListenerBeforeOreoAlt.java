/*
 * Receives the paths chosen in the file picker. When the first path ends with a decoded suffix, it
 * is saved as the activity's currentPath and installApk is called with it; otherwise a decoded
 * toast is shown.
 */
package com.norvalin.obbinstaller;

import com.github.angads25.filepicker.controller.DialogSelectionListener;

import java.util.Arrays;

import unnamed.StringDecoder;

class ApkSelectionListenerBeforeOreoAlt implements DialogSelectionListener {

    final FilePickerButtonListener owner;

    ApkSelectionListenerBeforeOreoAlt(FilePickerButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelectedFilePaths(String[] files) {

        // The suffix test and the stored value both use entry 0; an empty selection makes get(0)
        // throw.
        if (Arrays.asList(files).get(0).toString().endsWith(StringDecoder.decode(""))) {
            owner.activity.currentPath = Arrays.asList(files).get(0).toString();
            owner.activity.installApk(owner.activity.currentPath);
        } else {
            ToastUtil.showToast(owner.activity.getApplicationContext(), StringDecoder.decode(""));
        }
    }
}
