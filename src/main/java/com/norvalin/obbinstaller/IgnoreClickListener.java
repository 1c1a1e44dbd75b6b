/*
 * Dialog button handler that keeps its FileItemClickListener and does nothing on click, so the
 * details dialog simply closes.
 */
package com.norvalin.obbinstaller;

import android.content.DialogInterface;

class IgnoreClickListener implements DialogInterface.OnClickListener {

    final FileItemClickListener host;

    IgnoreClickListener(FileItemClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
