/*
 * Fills the screen with the lecture fragment chosen by the launch link.
 */
package com.udemy.android.lecture;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

public class LectureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        String kind = link == null ? "" : link.getLastPathSegment();
        getFragmentManager().beginTransaction().replace(android.R.id.content, "pdf".equals(kind) ? new PDFLectureFragment()
                : "video".equals(kind) ? new VideoLectureFragment()
                : "mashup".equals(kind) ? new VideoMashupLectureFragment() : new ArticleLectureFragment()).commit();
    }
}
