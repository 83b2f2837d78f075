/*
 * On a click in a PDFLectureFragment, shows the landscape lecture title when the stored
 * orientation is landscape and the bar background is GONE. In every other case the click does
 * nothing.
 */
package com.udemy.android.lecture;

import android.content.res.Configuration;
import android.view.View;

public class PdfClickListener implements View.OnClickListener {
    final PDFLectureFragment fragment;

    public PdfClickListener(PDFLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // An unset orientation defaults to portrait, so the click is ignored.
        if (fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.cyberSecurity.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT)
                == Configuration.ORIENTATION_LANDSCAPE) {
            // Bring up the lecture title bar
            if (fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
                fragment.showLandscapeLectureTitle();
            }
        }
    }
}
