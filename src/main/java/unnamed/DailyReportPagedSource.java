/*
 * Loads a user's daily reports page by page, using an offset key that starts at 0 and grows by the
 * number of rows returned. Each loadPage call starts a request for the user and turns a null
 * payload into an empty list. It hands the rows to the page callback, publishes any error to
 * errorLiveData and publishes first-page emptiness to emptyState, both exposed through getError
 * and getEmpty. release cancels the latest stored request, and the nested factory builds a source
 * for a fixed user id.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;

import java.util.ArrayList;
import java.util.List;

public class DailyReportPagedSource extends PagedDataSource<UserDailyReport, Integer> {

    public final long userId;
    /**
     * Holds only the request from the most recent loadPage call, because each call overwrites it;
     * release can cancel only that one.
     */
    public Disposable requestDisposable;
    public MutableLiveData<Boolean> emptyState;
    public final MutableLiveData<Throwable> errorLiveData;

    public DailyReportPagedSource(long userId) {
        this.userId = userId;
        emptyState = new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
    }

    @Override
    public Integer getInitialKey() {

        return 0;
    }

    @Override
    public void loadPage(final Integer startKey, int loadSize, final PageCallback<UserDailyReport> callback) {
        requestDisposable = ReportApi.c().A(userId, startKey, loadSize)
                .i(baseRsp -> {
                    if (baseRsp.getDataWhenSuccess() == null) {
                        // Replacing a null payload with an empty list lets the first-page size
                        // check below run without a separate null test.
                        return new ArrayList<>();
                    }
                    return baseRsp.getDataWhenSuccess();
                })
                .n(RxSchedulers.b())
                .l(reports -> {
                    // Only the first page (key 0) touches emptyState: false when it has no rows,
                    // true otherwise; later pages leave it unchanged.
                    if (startKey == 0) {
                        if (reports.size() == 0) {
                            emptyState.setValue(false);
                            // An empty first page reaches the callback as null rather than an
                            // empty list; getNextKey counts a null list as zero rows.
                            reports = null;
                        } else {
                            emptyState.setValue(true);
                        }
                    }

                    callback.b(reports);
                }, errorLiveData::setValue);
    }

    @Override
    public Integer getNextKey(Integer lastKey, List<UserDailyReport> list) {
        // Offset paging: key 0 with 20 rows gives 20, the next page of 20 gives 40, and a null
        // list keeps the key where it was.
        return lastKey + (list == null ? 0 : list.size());
    }

    @Override
    public void release() {
        super.release();
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
    }

    public static class DailyReportSourceFactory implements ViewModelProvider.Factory {
        public long userId;

        public DailyReportSourceFactory(long userId) {
            this.userId = userId;
        }

        @NonNull
        @Override
        public DailyReportPagedSource create(@NonNull Class modelClass) {
            // The requested class is ignored; every call returns a new source bound to the stored
            // user id.
            return new DailyReportPagedSource(userId);
        }
    }

    public MutableLiveData<Throwable> getError() {
        return errorLiveData;
    }

    public MutableLiveData<Boolean> getEmpty() {
        return emptyState;
    }
}
