/*
 * Watches the path field of an ObbInstallerActivity. Of the three TextWatcher callbacks, only
 * onTextChanged does any work.
 */
package com.norvalin.obbinstaller;

import android.text.Editable;
import android.text.TextWatcher;

// Keeps selectedPath equal to the text of the path field.
//
class PathTextWatcher implements TextWatcher {
    final ObbInstallerActivity activity;

    PathTextWatcher(ObbInstallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change replaces selectedPath with the whole current text, including changes from
        // setText calls in code, so an emptied field leaves an empty path.
        this.activity.selectedPath = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
