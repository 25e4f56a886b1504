/*
 * Pages a room's past lessons through PagingViewModel, keyed by offset. The first page starts at
 * 0, and each later page starts where the previous one ended. fetch goes through loadNextPage to
 * loadPage, which calls the API off the main thread and hands each page, or the error, to the
 * paging callback on the main thread.
 */
package unnamed;

import com.vallenix.android.module.zhaojiao.zjzixi.ZJApi;
import com.vallenix.android.module.zhaojiao.zjzixi.history.bean.HistoryBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a study room's past lessons page by page (the key is the start of the next page).
 */
public class HistoryRequester extends PagingViewModel<Object, Long> {

    /**
     * Also serves as the test for the last page: a page shorter than this gives no next start.
     */
    static final int PAGE_SIZE = 20;
    private final long roomId;

    public HistoryRequester(long roomId) {
        this.roomId = roomId;
    }

    /** Asks for the next page. */
    public void fetch() {
        loadNextPage();
    }

    @Override
    protected Long getInitialKey() {
        return 0L;
    }

    @Override
    protected void loadPage(Long start, PageCallback<Object, Long> callback) {
        ZJApi.getInstance().getHistory(roomId, start, PAGE_SIZE).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<HistoryBean>>() {
                    @Override
                    public void onSuccess(BaseRsp<HistoryBean> rsp) {
                        // A missing body or a missing list counts as an empty page, which is also
                        // shorter than PAGE_SIZE and so ends the paging.
                        List<Object> page = rsp.getData() == null || rsp.getData().list == null
                                ? new ArrayList<>() : new ArrayList<>(rsp.getData().list);
                        // A full page of 20 from start 0 gives the next start 20; a page of 7 rows
                        // passes null instead of a next start.
                        callback.onPage(page, page.size() < PAGE_SIZE ? null : start + page.size());
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        callback.onError(error);
                    }
                });
    }
}
