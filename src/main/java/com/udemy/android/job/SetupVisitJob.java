/*
 * Requests a new visit without blocking, handing the reply to VisitSetupCallback along with this
 * job. It also keeps in UserInfo the time when the next visit is due. isDue holds once that time
 * has passed, or when none was ever stored, since the default 0 is always in the past.
 */
package com.udemy.android.job;

import com.udemy.android.UdemyApplication;

public class SetupVisitJob {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
     */
    static final long VISIT_LIFETIME = 24 * 60 * 60 * 1000L;

    public final UdemyApplication application;

    public SetupVisitJob(UdemyApplication application) {
        this.application = application;
    }

    public void run() {
        application.api.createVisit(new VisitSetupCallback(this));
    }

    public static boolean isDue(UdemyApplication application) {
        return application.getSharedPreferences("UserInfo", UdemyApplication.MODE_PRIVATE).getLong("visit_refresh_time", 0) <= System.currentTimeMillis();
    }

    public static void updateVisitRefreshTimer(UdemyApplication application) {
        application.getSharedPreferences("UserInfo", UdemyApplication.MODE_PRIVATE).edit()
                .putLong("visit_refresh_time", System.currentTimeMillis() + VISIT_LIFETIME).apply();
    }
}
