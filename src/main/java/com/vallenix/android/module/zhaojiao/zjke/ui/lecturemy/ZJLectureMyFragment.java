/*
 * Reuses the shared lecture list fragment with a module-specific layout.
 */
package com.vallenix.android.module.zhaojiao.zjke.ui.lecturemy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.ke.fragment.LectureMyFragment;
import com.vallenix.android.module.zhaojiao.zjke.R;

public class ZJLectureMyFragment extends LectureMyFragment {
    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment framework.
        return inflater.inflate(R.layout.zjke_lecture_my_fragment, container, false);
    }
}
