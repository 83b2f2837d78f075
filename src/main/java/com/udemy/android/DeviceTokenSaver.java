/*
 * Builds the device parameters for the current user, adds the given device token, stores that
 * token in the "UserInfo" preferences and sends the parameters under the given event name. Any
 * failure along the way is logged and swallowed, so the caller gets no signal.
 */
package com.udemy.android;

import com.udemy.android.helper.AnalyticsHelper;
import com.udemy.android.helper.L;

import org.json.JSONObject;

public class DeviceTokenSaver implements Runnable {
     final UdemyApplication application;
     final String deviceToken;
     final String eventName;

    public DeviceTokenSaver(UdemyApplication application, String deviceToken, String eventName) {
        this.application = application;
        this.deviceToken = deviceToken;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        try {

            // userId stays null when no user is logged in or the user has no id, and
            // getDeviceParameters then receives that null.
            String userId = null;
            if (UdemyApplication.getCurrentUser(application) != null && UdemyApplication.getCurrentUser(application).getId() != null) {
                userId = UdemyApplication.getCurrentUser(application).getId().toString();
            }

            JSONObject params = AnalyticsHelper.getDeviceParameters(userId);
            // The token is added after the parameters are built, so JSONObject.put replaces any
            // deviceToken entry they already hold.
            params.put("deviceToken", deviceToken);

            // Save the device token
            application.getSharedPreferences("UserInfo", UdemyApplication.MODE_PRIVATE).edit().putString("com.udemy.android.sa.cyberSecurity.device_token", deviceToken).commit();

            // Send the device parameters
            UdemyApplication.sendDeviceParameters(application, eventName, params);

        } catch (Throwable ex) {
            // Every exception or error ends here, including a JSONException from put. It is only
            // logged and never rethrown.
            L.e(ex);
        }
    }
}
