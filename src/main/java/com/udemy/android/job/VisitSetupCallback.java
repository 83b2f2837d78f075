/*
 * Handles the Retrofit result of a visit request made for SetupVisitJob. The visit hash becomes
 * the static visit token on UdemyAPIRequestInterceptor and is written to preferences, and the
 * job's refresh timer is updated. If the response has them, the visitor hash and the country id
 * are stored as well. Without a visit hash nothing changes, and failures are only logged.
 */
package com.udemy.android.job;

import com.udemy.android.client.helper.UdemyAPIRequestInterceptor;
import com.udemy.android.dao.model.Visit;
import com.udemy.android.helper.L;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VisitSetupCallback implements Callback<Visit> {
    /**
     * Supplies the application used for the preference writes and for the refresh timer.
     */
    final SetupVisitJob job;

    public VisitSetupCallback(SetupVisitJob job) {
        this.job = job;
    }

    @Override
    public void success(Visit result, Response response) {
        saveVisit(result, response);
    }

    public void saveVisit(Visit visit, Response response) {
        // Visit token
        if (visit != null && StringUtils.isNotBlank(visit.getHash())) {
            // The static field is set first, then the same value is persisted, so the in-memory
            // token and the stored token match.
            UdemyAPIRequestInterceptor.visitToken = visit.getHash();

            // Store the visit token in the shared preferences
            job.application.addToSharedPref("com.udemy.android.sa.cyberSecurity.visit",
                    UdemyAPIRequestInterceptor.visitToken);

            // Update the expiration time
            SetupVisitJob.updateVisitRefreshTimer(
                    job.application);

            // Visitor token
            if (visit.getVisitor() != null && StringUtils.isNotBlank(visit.getVisitor().getHash())) {
                // Visitor and country are checked separately, so a visit with no visitor hash
                // still updates the visit token and may still store the country.
                UdemyAPIRequestInterceptor.visitorToken = visit.getVisitor().getHash();
                // Store the visitor token
                job.application.addToSharedPref(
                        "com.udemy.android.sa.cyberSecurity.visitor",
                        UdemyAPIRequestInterceptor.visitorToken);
            }

            // Country id
            if (visit.getCountry() != null && StringUtils.isNotBlank(visit.getCountry().getId())) {
                // Store the country id
                job.application.addToSharedPref(
                        "com.udemy.android.sa.cyberSecurity.country",
                        visit.getCountry().getId());
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Only logs the error, so tokens saved by an earlier successful visit stay in effect.
        L.e(error);
    }
}
