/*
 * Checks a stored bearer token by fetching the logged-in user off the main thread, then acts on
 * the main thread. With no user it drops the token and reruns the given SplashStartRunnable. With
 * a user it stores that user on the application and ends the splash.
 */
package com.udemy.android;

import android.os.AsyncTask;

import com.udemy.android.dao.model.User;

import retrofit.RetrofitError;

public class StoredTokenTask extends AsyncTask<Void, Void, User> {
    final SplashStartRunnable runnable;
    final SplashActivity activity;

    public StoredTokenTask(SplashStartRunnable runnable, SplashActivity activity) {
        this.runnable = runnable;
        this.activity = activity;
    }

    @Override
    protected User doInBackground(Void... params) {
        try {
            return activity.application.api.getLoggedInUser();
        } catch (RetrofitError e) {
            // Retrofit raises RetrofitError for a 401 as well as for a network failure, so an
            // unreachable server also clears the token.
            return null;
        }
    }

    @Override
    protected void onPostExecute(User user) {
        if (user == null) {
            // A refused token is dropped; the runnable then takes the no-token branch
            activity.getSharedPreferences("UserInfo", SplashActivity.MODE_PRIVATE).edit()
                    .remove("com.udemy.android.sa.cyberSecurity.user.bearer_token").apply();
            runnable.run();
        } else {
            activity.application.currentUser = user;
            // A link launch skips continueInitialization, so no visit renewal or push registration
            // happens on this path.
            if (activity.isDeepLinkLaunch) {
                SplashActivity.openDeepLink(activity);
            } else {
                SplashActivity.continueInitialization(activity);
            }
        }
    }
}
