/*
 * Receives the picker's selection for the OBB screen. If the first path ends with a decoded
 * suffix, it becomes the activity's selectedPath and is shown in pathEdit; otherwise a decoded
 * toast is shown.
 */
package com.norvalin.obbinstaller;

import com.github.angads25.filepicker.controller.DialogSelectionListener;

import java.util.Arrays;

import unnamed.StringDecoder;

class ObbFileSelectListenerAlt implements DialogSelectionListener {

    final MenuItemClickListener parent;

    ObbFileSelectListenerAlt(MenuItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelectedFilePaths(String[] paths) {
        // Only paths[0] is considered, so an empty array throws at get(0).
        if (Arrays.asList(paths).get(0).toString().endsWith(StringDecoder.decode(""))) {

            parent.outer.activity.selectedPath = Arrays.asList(paths).get(0).toString();
            // selectedPath is assigned first and the field is filled afterwards, so both hold the
            // same chosen path.
            parent.outer.activity.pathEdit.setText(parent.outer.activity.selectedPath);
        } else {
            ToastUtil.showToast(parent.outer.activity.getApplicationContext(), StringDecoder.decode(""));
        }
    }
}
