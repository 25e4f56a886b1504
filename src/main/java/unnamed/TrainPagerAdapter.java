/*
 * Pages one training fragment per chapter. setData stores the chapter list along with a section id
 * and an answer flag. Every page receives these as arguments when it is instantiated.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.module.zhaojiao.zjtrain.detail.ZJTrainFragment;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.ChapterItemBean;

import java.util.List;

public class TrainPagerAdapter extends BaseFragmentStatePagerAdapter {
    public List<ChapterItemBean> chapters;
    public long sectionId;
    public boolean showAnswer;

    public TrainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Before setData is called, or when chapters is null, the pager shows no pages.
        if (this.chapters == null) {
            return 0;
        }
        return this.chapters.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Arguments are set on whatever fragment the base adapter returns here, rather than in
        // getItem, so each instantiation reflects the current data.
        ZJTrainFragment f = (ZJTrainFragment) super.instantiateItem(container, position);
        ZJTrainFragment.putArguments(f, this.chapters.get(position), sectionId, showAnswer, position);
        return f;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new ZJTrainFragment();
    }

    public void setData(List<ChapterItemBean> chapters, long sectionId, boolean showAnswer) {
        this.chapters = chapters;
        this.sectionId = sectionId;
        this.showAnswer = showAnswer;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -2 is the value of PagerAdapter.POSITION_NONE, which tells the pager that no existing
        // page keeps its position, so a data change rebuilds every page.
        return -2;
    }
}
