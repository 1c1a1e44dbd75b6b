/*
 * Shows a short toast with the given message. It also declares three public status codes, numbered
 * 1 to 3.
 */
package com.norvalin.obbinstaller;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static int STATUS_IDLE = 1;
    public static int STATUS_RUNNING = 2;
    public static int STATUS_DONE = 3;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
