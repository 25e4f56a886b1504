package unnamed;

import com.vallenix.android.module.zhaojiao.kpxx.collect.bean.ZJCollectBooksBean;
import com.vallenix.android.module.zhaojiao.kpxx.collect.bean.ZJCollectCardsBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The collected keypoint cards: the books with collected cards of an exam target and subject, and the
 * collected cards of a book.
 */
public interface ZJApi {

    @GET("/android/recite/collect/books")
    vre<BaseRsp<ZJCollectBooksBean>> getCollectBooks(@Query("examDirect") long examDirect, @Query("schoolSection") long schoolSection,
                                                     @Query("subjectId") long subjectId);

    @GET("/android/recite/collect/cards")
    vre<BaseRsp<ZJCollectCardsBean>> getCollectCards(@Query("reciteBookId") int reciteBookId);

    static ZJApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", ZJApi.class);
    }
}
