/*
 * Shows the landscape lecture title of an ArticleLectureFragment when a finger lifts. This happens
 * only if the stored lecture orientation is landscape and the title bar background is GONE. The
 * event is never consumed.
 */
package com.udemy.android.lecture;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

public class ArticleTouchListener implements View.OnTouchListener {
    final ArticleLectureFragment fragment;

    public ArticleTouchListener(ArticleLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only respond to ACTION_UP
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // With no stored orientation the value defaults to portrait, so touches do nothing
            // until landscape has been saved.
            if (fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.cyberSecurity.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT)
                    == Configuration.ORIENTATION_LANDSCAPE) {
                // Bring up the lecture title bar
                if (fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
                    // The bar is only brought up from GONE, and an INVISIBLE bar is left as it is.
                    fragment.showLandscapeLectureTitle();
                }
            }


        }
        // return false so other listeners can process the event.
        return false;
    }
}
