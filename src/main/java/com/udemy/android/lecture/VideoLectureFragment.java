/*
 * Shows a VideoView with a MediaController anchored to it and driving its playback. The controller
 * is kept in a public field, and clicks go to VideoClickListener.
 */
package com.udemy.android.lecture;

import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoLectureFragment extends LectureFragment {
    public MediaController controller;

    @Override
    View createContentView() {
        VideoView view = new VideoView(getActivity());
        controller = new MediaController(getActivity());
        controller.setAnchorView(view);
        controller.setMediaPlayer(view);
        view.setOnClickListener(new VideoClickListener(this));
        return view;
    }
}
