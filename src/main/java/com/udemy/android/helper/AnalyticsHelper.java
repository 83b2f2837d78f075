/*
 * Builds the JSON body of a device report from the device model, the OS release and the given user
 * id.
 */
package com.udemy.android.helper;

import android.os.Build;

import org.json.*;

public class AnalyticsHelper {
    // A null userId leaves the key out
    public static JSONObject getDeviceParameters(String userId) throws JSONException {
        return new JSONObject().put("model", Build.MODEL).put("release", Build.VERSION.RELEASE).put("userId", userId);
    }
}
