/*
 * Handles clicks on a VideoMashupLectureFragment. In stored landscape orientation it reveals the
 * title bar if its background is GONE. It shows a non-null controller on every click.
 */
package com.udemy.android.lecture;

import android.content.res.Configuration;
import android.view.View;

public class VideoMashupClickListener implements View.OnClickListener {
    final VideoMashupLectureFragment fragment;

    public VideoMashupClickListener(VideoMashupLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Orientation defaults to portrait when unset, which skips the title bar step but not the
        // controller step.
        if (fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.cyberSecurity.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT)
                == Configuration.ORIENTATION_LANDSCAPE) {
            // Bring up the lecture title bar
            if (fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
                fragment.showLandscapeLectureTitle();
            }
        }
        // Bring up the controller
        if (fragment.controller != null) {
            fragment.controller.show();
        }
    }
}
