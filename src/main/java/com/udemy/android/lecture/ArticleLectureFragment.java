/*
 * Shows an article lecture in a WebView and sends its touches, not clicks, to ArticleTouchListener
 * with this fragment.
 */
package com.udemy.android.lecture;

import android.view.View;
import android.webkit.WebView;

public class ArticleLectureFragment extends LectureFragment {
    @Override
    View createContentView() {
        WebView view = new WebView(getActivity());
        view.setOnTouchListener(new ArticleTouchListener(this));
        return view;
    }
}
