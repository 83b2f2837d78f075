/*
 * Adds the shared tokens as headers to each request of the api built in UdemyApplication. The
 * static fields are read anew per request, so a change applies to the next call, and a null field
 * sends no header.
 */
package com.udemy.android.client.helper;

import retrofit.RequestInterceptor;

public class UdemyAPIRequestInterceptor implements RequestInterceptor {
    public static String visitToken;
    public static String visitorToken;

    @Override
    public void intercept(RequestFacade request) {
        if (UdemyAPIConstants.bearerToken != null) {
            request.addHeader("Authorization", "Bearer " + UdemyAPIConstants.bearerToken);
        }
        if (visitToken != null) {
            request.addHeader("X-Visit", visitToken);
        }
        if (visitorToken != null) {
            request.addHeader("X-Visitor", visitorToken);
        }
    }
}
