/*
 * Carousel built on a ViewPager that it creates itself. setImageResources copies the addresses and
 * installs an adapter that makes one ImageView per page and hands it to the ImageCycleListener to
 * load. It also restarts a self-reposting Runnable on a main-thread Handler that advances one page
 * every CYCLE_DELAY. The timer runs only while the view is attached: onDetachedFromWindow stops
 * it, and onAttachedToWindow restarts it when there are images. The second setImageResources
 * adapts an ImageCycleViewListener onto the first and also reports each selected page.
 */
package com.vallenix.android.uni.ui.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageCycleListener;

/**
 * An image carousel: one page per image address, turning by itself every four seconds while shown;
 * the listener fills each page's image and hears taps.
 */
public class ImageCycleView extends FrameLayout {
    /**
     * Milliseconds between automatic page turns.
     */
    private static final long CYCLE_DELAY = 4000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls = new ArrayList<>();
    private ImageCycleListener listener;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // With zero or one image there is nothing to turn to, but the runnable still reposts
            // itself.
            if (urls.size() > 1) {
                // Wraps from the last page to the first, e.g. with 3 images item 2 goes to (2+1)%3
                // = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size(), true);
            }
            // Reposting keeps the cycle going until removeCallbacks is called.
            handler.postDelayed(this, CYCLE_DELAY);
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageResources(ArrayList<String> imageUrls, ImageCycleListener listener) {
        this.listener = listener;
        urls.clear();
        urls.addAll(imageUrls);
        // Each call installs a new adapter; its pages read the shared urls list, which also
        // supplies getCount.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                // The tag is the page position; the second setImageResources uses findViewWithTag
                // to pass the tapped view.
                imageView.setTag(position);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageCycleView.this.listener.onItemClick(position);
                    }
                });
                // The listener, not this view, puts the image in; this runs for each page the
                // pager creates, including re-creation after destroyItem.
                ImageCycleView.this.listener.loadImage(urls.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Cancels any pending turn so repeated calls never stack two timers.
        handler.removeCallbacks(cycle);
        // Starts the timer only when attached to a window; otherwise onAttachedToWindow starts it.
        if (getWindowToken() != null) {
            handler.postDelayed(cycle, CYCLE_DELAY);
        }
    }

    /**
     * The question-bank home's banner listener: it also hears which page is shown.
     */
    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, View imageView);

        void onPageShow(int position);
    }

    public void setImageResources(List<String> imageUrls, final ImageCycleViewListener listener) {
        setImageResources(new ArrayList<>(imageUrls), new ImageCycleListener() {
            @Override
            public void loadImage(String imageUrl, ImageView imageView) {
                listener.displayImage(imageUrl, imageView);
            }

            @Override
            public void onItemClick(int position) {
                // Looks the tapped page up by the position tag set in instantiateItem.
                listener.onImageClick(position, pager.findViewWithTag(position));
            }
        });
        // Removes every page-change listener on the pager, including those from earlier calls,
        // before adding the new one.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageShow(position);
            }
        });
        // The page already shown gets no selection event here, so it is reported directly.
        listener.onPageShow(pager.getCurrentItem());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so no turns are posted while the view is off screen.
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no images there is no timer; removing before posting avoids a second copy if one is
        // pending.
        if (!urls.isEmpty()) {
            handler.removeCallbacks(cycle);
            handler.postDelayed(cycle, CYCLE_DELAY);
        }
    }
}
