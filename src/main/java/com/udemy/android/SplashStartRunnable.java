/*
 * Decides how the splash screen proceeds, and only while the activity is still visible. If a
 * bearer token is cached in the "UserInfo" preferences, the token and the signed-in email are
 * restored and a StoredTokenTask is started. Otherwise both are cleared, and the code either opens
 * a deep link or continues normal initialization.
 */
package com.udemy.android;

import android.content.SharedPreferences;

import com.udemy.android.client.helper.UdemyAPIConstants;

public class SplashStartRunnable implements Runnable {
    final SplashActivity activity;

    public SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isVisible()) {
            SharedPreferences prefs = UdemyApplication.getInstance().getSharedPreferences(
                    "UserInfo", SplashActivity.MODE_PRIVATE);
            // If there's a cached token, use it, otherwise
            // continue the initialization normally
            if (prefs.contains("com.udemy.android.sa.cyberSecurity.user.bearer_token")) {
                // Both values are set before StoredTokenTask is created, so they are in place when
                // it executes; an email missing from preferences becomes null.
                UdemyAPIConstants.bearerToken = prefs.getString("com.udemy.android.sa.cyberSecurity.user.bearer_token", null);
                activity.application.mLoggedUserEmail = prefs.getString("com.udemy.android.sa.cyberSecurity.user.logged_in_user_email", null);

                new StoredTokenTask(this, activity).execute();

            } else {
                // Clearing both values drops any token or email left in memory from an earlier
                // session in the same process.
                UdemyAPIConstants.bearerToken = null;
                activity.application.mLoggedUserEmail = null;

                // The deep link opens directly only when all three hold: the launch came from a
                // deep link, deeplink_needs_logged_in_user is false or missing, and isUfbApp is
                // false. Any other case falls through to normal initialization.
                if (activity.isDeepLinkLaunch && !prefs.getBoolean("deeplink_needs_logged_in_user", false)
                        && !activity.application.isUfbApp()) {
                    SplashActivity.openDeepLink(activity);
                } else {
                    // Continue initialization normally
                    SplashActivity.continueInitialization(activity);
                }
            }
        }
    }
}
