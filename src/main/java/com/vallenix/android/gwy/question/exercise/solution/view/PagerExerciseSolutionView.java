package com.vallenix.android.gwy.question.exercise.solution.view;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.Mapper;

/** The pieces of a paged solution screen. */
public final class PagerExerciseSolutionView {

    private PagerExerciseSolutionView() {
    }

    /**
     * Shows the selected page's title, index and answer mode in the index view; pages past the
     * question count (a return page) leave it as it is.
     */
    public static class QuestionIndexListener extends ViewPager.SimpleOnPageChangeListener {
        private final QuestionIndexView indexView;
        private final int count;
        private final Mapper<Integer, String> titleMapper;
        private final Mapper<Integer, String> subtitleMapper;
        private final Mapper<Integer, QuestionIndexView.Mode> modeMapper;

        public QuestionIndexListener(QuestionIndexView indexView, int count, Mapper<Integer, String> titleMapper,
                                     Mapper<Integer, String> subtitleMapper, Mapper<Integer, QuestionIndexView.Mode> modeMapper) {
            this.indexView = indexView;
            this.count = count;
            this.titleMapper = titleMapper;
            this.subtitleMapper = subtitleMapper;
            this.modeMapper = modeMapper;
        }

        @Override
        public void onPageSelected(int position) {
            if (position < 0 || position >= count) {
                return;
            }
            String title = titleMapper.apply(position);
            if (subtitleMapper != null) {
                title = title + " " + subtitleMapper.apply(position);
            }
            indexView.render(title, position, count, modeMapper == null ? null : modeMapper.apply(position));
        }
    }
}
