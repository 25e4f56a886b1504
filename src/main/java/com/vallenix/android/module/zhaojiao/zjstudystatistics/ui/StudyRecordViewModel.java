/*
 * Loads the study statistics on an IO thread and posts the outcome to the statistics value, which
 * the activity observes; success carries the response data and failure posts an error with an
 * empty message.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.ui;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.bean.StatisticsBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.BaseViewModel;
import unnamed.MainScheduler;
import unnamed.MutableLiveData;
import unnamed.Resource;
import unnamed.Schedulers;
import unnamed.StudyApi;

public class StudyRecordViewModel extends BaseViewModel {

    /**
     * Receives only success or error results from loadStatistics; a successful result may hold
     * null data, which the observer checks for.
     */
    public MutableLiveData<Resource<StatisticsBean>> statistics = new MutableLiveData<>();

    /**
     * Each call sends a new request and posts a new value when it completes.
     */
    public void loadStatistics() {
        StudyApi.getApi().getStatistics().subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<StatisticsBean>>(0) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        super.onFailed(throwable);
                        statistics.postValue(Resource.error(""));
                    }

                    @Override
                    public void onSuccess(BaseRsp<StatisticsBean> statisticsBeanBaseRsp) {
                        statistics.postValue(Resource.success(statisticsBeanBaseRsp.getData()));
                    }
                });
    }
}
