/*
 * Builds the same video view and controller, then replaces the click listener, so clicks reach
 * VideoMashupClickListener instead of VideoClickListener.
 */
package com.udemy.android.lecture;

import android.view.View;

public class VideoMashupLectureFragment extends VideoLectureFragment {
    @Override
    View createContentView() {
        View view = super.createContentView();
        view.setOnClickListener(new VideoMashupClickListener(this));
        return view;
    }
}
