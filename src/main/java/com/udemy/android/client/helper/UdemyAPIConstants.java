/*
 * Holds the server address, the bearer token the interceptor attaches, and the Retrofit interface.
 * createVisit returns at once and answers through its callback, while the other two calls block
 * the caller until the reply.
 */
package com.udemy.android.client.helper;

import com.udemy.android.dao.model.User;
import com.udemy.android.dao.model.Visit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.*;
import retrofit.mime.TypedString;

public class UdemyAPIConstants {
    public static String bearerToken;

    // -Dapi.url points the app at another server
    public static final String API_URL = System.getProperty("api.url", "http://localhost:8080");

    public interface Api {
        @POST("/visits")
        void createVisit(Callback<Visit> callback);

        @POST("/devices")
        Response sendDeviceParameters(@Query("event") String eventName, @Body TypedString params);

        @GET("/users/me")
        User getLoggedInUser();
    }
}
