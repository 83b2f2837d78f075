/*
 * Holds app-wide state. On creation it registers itself as the static instance, copies the saved
 * visit and visitor tokens from UserInfo into the request interceptor, and builds the one Retrofit
 * api that all callers share.
 */
package com.udemy.android;

import android.app.Application;
import android.content.Context;

import com.udemy.android.client.helper.UdemyAPIConstants;
import com.udemy.android.client.helper.UdemyAPIRequestInterceptor;
import com.udemy.android.dao.model.User;

import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.mime.TypedString;

public class UdemyApplication extends Application {
    static UdemyApplication instance;
    public UdemyAPIConstants.Api api;
    public String mLoggedUserEmail;
    public User currentUser;

    public static UdemyApplication getInstance() {
        // This is null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A key that was never saved reads as null, and the interceptor then leaves that header
        // out.
        UdemyAPIRequestInterceptor.visitToken = getSharedPreferences("UserInfo", MODE_PRIVATE).getString("com.udemy.android.sa.cyberSecurity.visit", null);
        UdemyAPIRequestInterceptor.visitorToken = getSharedPreferences("UserInfo", MODE_PRIVATE).getString("com.udemy.android.sa.cyberSecurity.visitor", null);
        // API_URL is a static final read once when UdemyAPIConstants loads, so the system property
        // only counts if set before that.
        api = new RestAdapter.Builder().setEndpoint(UdemyAPIConstants.API_URL)
                .setRequestInterceptor(new UdemyAPIRequestInterceptor()).build().create(UdemyAPIConstants.Api.class);
    }

    public boolean isUfbApp() {
        return getResources().getBoolean(R.bool.is_ufb_app);
    }

    public static User getCurrentUser(Context context) {
        return ((UdemyApplication) context.getApplicationContext()).currentUser;
    }

    public static void sendDeviceParameters(UdemyApplication application, String eventName, JSONObject params) {
        // The interface method returns a Response, so Retrofit runs it on the calling thread and
        // blocks until the server replies.
        application.api.sendDeviceParameters(eventName, new TypedString(params.toString()));
    }

    public void addToSharedPref(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk later.
        getSharedPreferences("UserInfo", MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
