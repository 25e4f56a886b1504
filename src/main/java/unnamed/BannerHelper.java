package unnamed;

import com.vallenix.android.module.home.banner.BannerData;

import java.util.ArrayList;
import java.util.List;

/**
 * The banners of banner data that can be shown: those with an image.
 */
public class BannerHelper {
    public static List<BannerData.Banner> getBanners(BannerData data) {
        List<BannerData.Banner> banners = new ArrayList<>();
        if (data != null && data.datas != null) {
            for (BannerData.Banner banner : data.datas) {
                if (!EmptyChecker.isEmpty(banner.getImageUrl())) {
                    banners.add(banner);
                }
            }
        }
        return banners;
    }
}
