/*
 * The pager asks for items by position; each position keeps one ChallengeTaskView for the
 * adapter's life, created on first request and re-bound to the current task each time it is shown.
 * Callers fill the public tasks list, whose size is the page count. Because getItemPosition always
 * answers POSITION_NONE, a data-set change makes the pager drop and re-instantiate every page,
 * which re-binds each view to the task now at its position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.zjchallenge.home.bean.UserTaskDetailBean;
import com.vallenix.android.zjchallenge.widget.ChallengeTaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * The challenge home's pager: one ChallengeTaskView a joined challenge.
 */
public class TaskPagerAdapter extends PagerAdapter {

    public final List<UserTaskDetailBean> tasks = new ArrayList<>();
    private final Context context;
    private final List<ChallengeTaskView> pages = new ArrayList<>();

    public TaskPagerAdapter(Context context) {
        this.context = context;
    }

    /** The page shown for the task at position, made when first asked for. */
    public ChallengeTaskView getPage(int position) {
        // Creates every missing view up to position: asking for 2 on an empty cache makes three
        // views, at 0, 1 and 2. Views are never removed.
        while (pages.size() <= position) {
            pages.add(new ChallengeTaskView(context));
        }
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ChallengeTaskView page = getPage(position);
        page.bindTask(tasks.get(position));
        // destroyItem detaches the view, so a reused view is added back here; a view that is still
        // attached is not added twice.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
