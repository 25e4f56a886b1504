/*
 * Holds the training camp screen's state across configuration changes: the camp list and the
 * latest detail as LiveData, the chosen camp, and a cache of details by camp id. loadCamps stores
 * the prefix that loadCampDetail later uses, so loadCamps has to run first.
 */
package com.vallenix.android.training_camp.home;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.training_camp.TrainingCampApi;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.eye;
import unnamed.jse;

/** The camps of a course, the one chosen and the details loaded so far. */
public class TrainingCampViewModel extends ViewModel {

    /** What a camp holds: its days and how many of them the user has done. */
    public static class CampDetail {
        public long campId;
        public String intro;
        public int days;
        public int finishedDays;
    }

    public String prefix;
    public CampItem current;
    public final MutableLiveData<List<CampItem>> camps = new MutableLiveData<>();
    public final MutableLiveData<CampDetail> detail = new MutableLiveData<>();
    public final Map<Long, CampDetail> details = new HashMap<>();

    public void loadCamps(String prefix) {
        this.prefix = prefix;
        // The reply's data is published as it is, including when it is null.
        TrainingCampApi.create().getCamps(prefix).C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<List<CampItem>>>(0) {
                    @Override
                    public void onSuccess(BaseRsp<List<CampItem>> rsp) {
                        camps.setValue(rsp.getData());
                    }
                });
    }

    /** Loads the camp's detail after the given delay. */
    public void loadCampDetail(CampItem item, long delayMillis) {
        // The request starts on the main thread after delayMillis, and prefix is read when it
        // fires, not when it is scheduled.
        new Handler(Looper.getMainLooper()).postDelayed(() -> TrainingCampApi.create().getCampDetail(prefix, item.getCampId()).C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<CampDetail>>(0) {
                    @Override
                    public void onSuccess(BaseRsp<CampDetail> rsp) {
                        // Only a non-null detail is cached, under the camp id in the reply rather
                        // than the id asked for; detail observers still get null.
                        if (rsp.getData() != null) {
                            details.put(rsp.getData().campId, rsp.getData());
                        }
                        detail.setValue(rsp.getData());
                    }
                }), delayMillis);
    }
}
