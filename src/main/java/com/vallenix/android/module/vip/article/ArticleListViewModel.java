package com.vallenix.android.module.vip.article;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.ArticleApi;
import unnamed.BaseViewModel;
import unnamed.MainScheduler;
import unnamed.eye;

/**
 * The member article list's requests that outlive its page: the sync of the member's articles.
 */
public class ArticleListViewModel extends BaseViewModel {

    /** Syncs the member's articles; the value is whether there is new data (false on failure). */
    public MutableLiveData<Boolean> sync() {
        MutableLiveData<Boolean> hasData = new MutableLiveData<>();
        ArticleApi.instance().sync()
                .C0(eye.b())
                .j0(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                        hasData.setValue(rsp.isSuccess() && Boolean.TRUE.equals(rsp.getData()));
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        hasData.setValue(false);
                    }
                });
        return hasData;
    }
}
