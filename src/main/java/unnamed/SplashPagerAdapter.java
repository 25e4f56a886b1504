/*
 * A plain PagerAdapter that makes each page on demand as a centred 22sp TextView holding one entry
 * of the splash_pages string array. It adds the page to the pager and removes it when the pager
 * drops it. The page view itself serves as the key object, which is why isViewFromObject compares
 * by identity.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.zhaojiao.R;

/**
 * SplashActivity's four intro pages, each a centred line from R.array.splash_pages.
 */
public class SplashPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        // Fixed at four, so splash_pages needs at least four entries, or position 3 would index
        // past the array.
        return 4;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setTextSize(22);
        page.setTextColor(ContextCompat.getColor(context, R.color.baseui_text));
        // The string array is read again for every page made.
        page.setText(context.getResources().getStringArray(R.array.splash_pages)[position]);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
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
}
