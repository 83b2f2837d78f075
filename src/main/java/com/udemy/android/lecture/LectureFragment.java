/*
 * Lays out every lecture screen the same way: a coloured bar above the content view that each
 * subclass builds. It records the orientation in UserInfo and hides the bar in landscape until
 * showLandscapeLectureTitle shows it again.
 */
package com.udemy.android.lecture;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class LectureFragment extends Fragment {
    public View mLectureActionBarBg;

    abstract View createContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        mLectureActionBarBg = new View(getActivity());
        mLectureActionBarBg.setBackgroundColor(0xFF3F51B5);
        // The height is 144 raw pixels, not dp, so the bar's real size varies with screen density.
        root.addView(mLectureActionBarBg, LinearLayout.LayoutParams.MATCH_PARENT, 144);
        root.addView(createContentView());
        int orientation = getResources().getConfiguration().orientation;
        // This is rewritten each time a view is built, so the key holds the orientation of the
        // most recent lecture screen.
        getUserSharedPreferences().edit().putInt("com.udemy.android.sa.cyberSecurity.user.lecture_orientation", orientation).apply();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mLectureActionBarBg.setVisibility(View.GONE);
        }
        return root;
    }

    public SharedPreferences getUserSharedPreferences() {
        return getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    public void showLandscapeLectureTitle() {
        // The bar exists only once onCreateView has run; before that, this throws
        // NullPointerException.
        mLectureActionBarBg.setVisibility(View.VISIBLE);
    }
}
