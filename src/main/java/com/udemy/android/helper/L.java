/*
 * Logs a throwable at error level under tag L, with its stack trace.
 */
package com.udemy.android.helper;

import android.util.Log;

public class L {
    public static void e(Throwable throwable) {
        Log.e("L", throwable.toString(), throwable);
    }
}
