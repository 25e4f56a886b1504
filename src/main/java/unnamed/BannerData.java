/*
 * Throttles banner fetches with a static timestamp, and reads banners back from the shared cache
 * under the key the fetch used. load runs a CachedDataTask whose request builds BannerApi with the
 * screen width and a height of one third of it. On success it broadcasts so views can call
 * getBanners again.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;

import com.vallenix.android.uni.api.BannerApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The home banners: load fetches them (at most every 30 minutes; BannerApi keeps the reply) and
 * sends "banner.updated" when they have come; getBanners gives the kept ones that are running now
 * and meant for the current course set (or for all).
 */
public class BannerData {
    private static final String CACHE_KEY = "home.banner";
    private static final long INTERVAL = 30 * 60 * 1000;
    /**
     * Starting one interval in the past lets the first load run at once.
     */
    private static long lastLoad = -INTERVAL;

    public static synchronized void load() {
        if (SystemClock.elapsedRealtime() - lastLoad < INTERVAL) {
            return;
        }
        // The time is stamped before the request, so a failed fetch also waits 30 minutes before
        // the next try.
        lastLoad = SystemClock.elapsedRealtime();
        // For example, a screen 1080 pixels wide asks for banners of 1080 by 360.
        final int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        new CachedDataTask() {
            @Override
            protected Object request() throws ApiException {
                return new BannerApi(CACHE_KEY, width, width / 3).get();
            }

            @Override
            protected void onSuccess(Object result) {
                BroadcastHelper.send("banner.updated");
            }
        }.call(null);
    }

    public static List<BannerApi.BannerApiResult.DatasEntity> getBanners() {
        List<BannerApi.BannerApiResult.DatasEntity> banners = new ArrayList<>();
        String json = CacheManager.getInstance().get(CacheKeys.get(CACHE_KEY));
        if (json == null) {
            return banners;
        }
        BannerApi.BannerApiResult result = GsonProvider.fromJson(json, BannerApi.BannerApiResult.class);
        if (result == null || result.getDatas() == null) {
            return banners;
        }
        long now = System.currentTimeMillis();
        int courseSetId = CurrentCourseSetHolder.getInstance().getCurrentCourseSetId();
        for (BannerApi.BannerApiResult.DatasEntity banner : result.getDatas()) {
            // A start or end time of 0 means no limit on that side, and both bounds are inclusive.
            boolean running = (banner.getStartTime() == 0 || banner.getStartTime() <= now)
                    && (banner.getEndTime() == 0 || now <= banner.getEndTime());
            // A course set id of 0 means the banner is for every course set.
            if (running && (banner.getCourseSetId() == 0 || banner.getCourseSetId() == courseSetId)) {
                banners.add(banner);
            }
        }
        return banners;
    }
}
