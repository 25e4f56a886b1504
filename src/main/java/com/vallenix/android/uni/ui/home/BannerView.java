/*
 * Shows a dismissible carousel of home-screen banners and turns banner taps into listener
 * callbacks. The constructor stores a listener and calls loadBanners. loadBanners checks the
 * stored "banner.close" flag, then fetches banner data and gives up to five image URLs to the
 * ImageCycleView along with imageCallback. imageCallback serves each image from ImageCache or
 * loads and caches it, and on a tap routes the matching banner by its redirect type and URL. The
 * close button writes the flag, so later loadBanners calls keep the banner hidden.
 */
package com.vallenix.android.uni.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.uni.api.BannerApi;
import com.vallenix.android.uni.ui.image.ImageCycleView;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AnalyticsHelper;
import unnamed.AppRuntime;
import unnamed.BannerData;
import unnamed.BannerListener;
import unnamed.BitmapCallback;
import unnamed.ConfigItem;
import unnamed.ImageCache;
import unnamed.ImageCycleListener;

public class BannerView extends FbLinearLayout {
    private ImageCycleView cycleImageView;
    /**
     * Full banner list from BannerData, kept so onItemClick can map a carousel position back to
     * its entry, even though only the first five images are shown.
     */
    List<BannerApi.BannerApiResult.DatasEntity> banners;
    private View bannerContainer;
    BannerListener listener;

    /**
     * Shared no-op listener, used when none is given so click handling never needs a null check.
     */
    private static BannerListener emptyListener = new BannerListener() {
        @Override
        public final void onLectureClick(int lectureId) {
        }

        @Override
        public final void onJamsClick() {
        }

        @Override
        public final void onUrlClick(String url) {
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    /**
     * loadBanners runs here and uses bannerContainer and cycleImageView, so init must have
     * assigned them first. imageCallback is a field initializer, so it is already set, because
     * initializers run before this body.
     */
    public BannerView(Context context, BannerListener listener) {
        super(context);
        if (listener == null) {
            this.listener = emptyListener;
        } else {
            this.listener = listener;
        }
        loadBanners();
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.view_home_banner, this, true);
        bannerContainer = findViewById(R.id.banner_container);
        cycleImageView = (ImageCycleView) findViewById(R.id.banner_cycle_image);
        // Closing stores the flag before hiding, so the next loadBanners call sees it and stays
        // hidden.
        findViewById(R.id.banner_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppRuntime.prepare();
                AppRuntime.session().configStore.put("banner.close", true, -1L);
                hideBanner();
                MobclickAgent.onEvent(getContext(), "fb_banner_close");
            }
        });

    }

    public final void loadBanners() {

        AppRuntime.prepare();
        ConfigItem configItem = AppRuntime.session().configStore.get("banner.close");
        // A missing value counts as not closed. Otherwise the stored value's text is parsed, so
        // anything other than "true" (ignoring case) also counts as open.
        boolean isClosed = configItem.value == null ? false : Boolean.valueOf(configItem.value.toString()).booleanValue();
        if (isClosed) {
            hideBanner();
        } else {
            BannerData.load();
            banners = BannerData.getBanners();
            if (banners == null || banners.size() == 0) {
                hideBanner();
            } else {
                ArrayList<String> urls = new ArrayList<String>();
                for(BannerApi.BannerApiResult.DatasEntity entity : banners) {
                    urls.add(entity.getImageUrl());
                    // Stops at five URLs; a list of eight banners shows only the first five.
                    if (urls.size() == 5)
                        break;
                }
                cycleImageView.setImageResources(urls, imageCallback);
                bannerContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    private ImageCycleListener imageCallback = new ImageCycleListener() {
        @Override
        public final void loadImage(final String imageUrl, final ImageView imageView) {
            final Bitmap bitmap = ImageCache.getInstance().get(imageUrl);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                ImageCache.getInstance().load(imageUrl, true, new BitmapCallback() {
                    @Override
                    public final void onLoaded(Bitmap bm) {
                        imageView.setImageBitmap(bm);
                        ImageCache.getInstance().put(imageUrl, bm);
                    }
                });
            }
        }

        @Override
        public final void onItemClick(int position) {
            // Ignores a position beyond the end of the banner list.
            if (position < banners.size()) {
                HashMap<String, Integer> prop = new HashMap<String, Integer>();
                prop.put("position", position + 1);
                MobclickAgent.onEvent(getContext(), "fb_banner_click", position);

                AnalyticsHelper.getInstance().track("banner_prac", "open", "" + (position + 1));

                BannerApi.BannerApiResult.DatasEntity banner = banners.get(position);
                if ("native".equalsIgnoreCase(banner.getRedirectType())) {
                    String url = banner.getUrl();
                    if (url.startsWith("ke://lectures/")) {
                        int idx = url.indexOf('?');
                        String idStr = url.substring(14, idx < 0 ? url.length() : idx);
                        int lectureId = Integer.valueOf(idStr);
                        listener.onLectureClick(lectureId);

                    } else if (url.equals("tk://jams/latest")) {
                        listener.onJamsClick();
                    }
                } else {
                    // Any redirect type other than "native" passes the raw URL on. Native URLs
                    // that match neither pattern are ignored.
                    listener.onUrlClick(banner.getUrl());
                }
            }
        }
    };

    public final void hideBanner() {
        bannerContainer.setVisibility(View.GONE);
    }
}
