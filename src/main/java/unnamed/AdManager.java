package unnamed;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.sundries.welcome.AdLauncherApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher ads. getAds answers at once with the list saved by the last refresh and starts a
 * background refresh, which also downloads the first ad's image, so a new ad shows from the next
 * launch on.
 */
public class AdManager {

    private static final String FILE = "ad_launcher";
    private static final AdManager INSTANCE = new AdManager();

    private boolean refreshing;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public List<AdLauncherApi.ApiResult.DatasEntity> getAds(Context context) {
        List<AdLauncherApi.ApiResult.DatasEntity> ads = PrefUtils.getObject(FILE, "ads",
                new TypeToken<List<AdLauncherApi.ApiResult.DatasEntity>>() {
                }.getType());
        refresh(context);
        return ads == null ? new ArrayList<>() : ads;
    }

    private synchronized void refresh(Context context) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        eye.b().execute(() -> {
            try {
                AdLauncherApi.ApiResult result = new AdLauncherApi().syncCall(null);
                List<AdLauncherApi.ApiResult.DatasEntity> ads = result == null ? null : result.getDatas();
                if (ads == null || ads.isEmpty()) {
                    PrefUtils.remove(FILE, "ads");
                } else {
                    ImageLoader.getInstance().loadBitmap(ads.get(0).getImageUrl(), height);
                    PrefUtils.putObject(FILE, "ads", ads);
                }
            } catch (Exception e) {
                Logger.log("AdManager", "ads not refreshed: " + e);
            } finally {
                synchronized (this) {
                    refreshing = false;
                }
            }
        });
    }
}
