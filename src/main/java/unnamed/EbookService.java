package unnamed;

import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The e-book requests; each stream runs on the io pool and is observed on the main thread.
 */
public final class EbookService {

    interface Api {
        @GET("/android/ebooks")
        vre<BaseRsp<List<EBookItemBean>>> list(@Query("len") int len, @Query("start") int start, @Query("categoryId") long categoryId);
    }

    private static final EbookService INSTANCE = new EbookService();

    public static EbookService getInstance() {
        return INSTANCE;
    }

    /** Up to len books of the category from the start-th on. */
    public vre<BaseRsp<List<EBookItemBean>>> listEbooks(int len, int start, long categoryId) {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), Api.class).list(len, start, categoryId).C0(eye.b()).j0(jse.a());
    }
}
