/*
 * Shows a splash that notes at creation whether it was launched with a link, and counts as visible
 * only between resume and pause. On every resume it posts a SplashStartRunnable to run on the main
 * thread. The two static helpers end the splash. openDeepLink hands the launch link to
 * LectureActivity, while continueInitialization first renews the visit when due and starts push
 * registration. Both then finish the splash.
 */
package com.udemy.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.udemy.android.job.SetupVisitJob;
import com.udemy.android.lecture.LectureActivity;

import push.PushService;

public class SplashActivity extends Activity {
    public UdemyApplication application;
    public boolean isDeepLinkLaunch;
    boolean visible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (UdemyApplication) getApplication();
        isDeepLinkLaunch = getIntent().getData() != null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
        // The runnable is posted rather than run directly, so it runs after onResume returns.
        // Since it is posted on each resume, returning to the splash starts it again.
        getWindow().getDecorView().post(new SplashStartRunnable(this));
    }

    @Override
    protected void onPause() {
        visible = false;
        super.onPause();
    }

    public boolean isVisible() {
        return visible;
    }

    public static void openDeepLink(SplashActivity activity) {
        activity.startActivity(new Intent(activity, LectureActivity.class).setData(activity.getIntent().getData()));
        activity.finish();
    }

    public static void continueInitialization(SplashActivity activity) {
        if (SetupVisitJob.isDue(activity.application)) {
            new SetupVisitJob(activity.application).run();
        }
        // PushService.register is called inside the new thread, so neither it nor the save delays
        // opening the lecture screen.
        new Thread(() -> new DeviceTokenSaver(activity.application, PushService.register(), "device_registered").run()).start();
        activity.startActivity(new Intent(activity, LectureActivity.class));
        activity.finish();
    }
}
