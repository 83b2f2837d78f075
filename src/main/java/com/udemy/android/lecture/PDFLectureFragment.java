/*
 * Shows a PDF lecture as a plain view whose clicks go to PdfClickListener with this fragment.
 */
package com.udemy.android.lecture;

import android.view.View;

public class PDFLectureFragment extends LectureFragment {
    @Override
    View createContentView() {
        View view = new View(getActivity());
        view.setOnClickListener(new PdfClickListener(this));
        return view;
    }
}
