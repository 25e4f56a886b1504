/*
 * Connects a sheet's pages to a ViewPager, its TabLayout and a question index view. bindPager puts
 * the adapter in place and, on each page change, updates the index view with a title, the page
 * count and the current position. bind just pulls the three views out of a generated layout
 * binding.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.gwy.question.databinding.ExerciseSubjectiveViewBinding;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.ui.tablayout.TabLayout;

public class SheetPagerBinder {

    public final Sheet sheet;
    public final PagerAdapterBase adapter;

    public SheetPagerBinder(Sheet sheet, PagerAdapterBase adapter) {
        this.sheet = sheet;
        this.adapter = adapter;
    }

    public void bindPager(ViewPager viewPager,
                          TabLayout tabLayout,
                          final QuestionIndexView indexView) {
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // The callback only fires once attach has hooked the helper onto the pager.
        new PageChangeHelper(new PageChangeHelper.Callback() {
            @Override
            public void onChanged(int position, int slidePositionOffsetPix) {
                // Title choice: the sheet's name if it is not empty, otherwise a fixed grading
                // title for single-question grading sheets, otherwise empty. A null sheet also
                // gives an empty title.
                String title = "";
                if (sheet != null) {
                    if (EmptyChecker.isNotEmpty(sheet.name)) {
                        title = sheet.name;
                    } else if (SheetTypes.isSingleQuestionGrading(sheet.type)) {
                        title = "单题批改";
                    }
                }
                // Page count is read from the adapter each time, so later adapter changes show up
                // on the next page change.
                indexView.setData(title,
                        adapter.getPageCount(),
                        position,
                        QuestionIndexView.Mode.SOLUTION_NO_ANSWER);
            }
        })
                .attach(viewPager);
    }

    public void bind(ExerciseSubjectiveViewBinding binding) {
        bindPager(binding.viewPager, binding.tabLayout, binding.questionIndex);
    }
}
