/*
 * Backs the card practice screen with three LiveData fields, each filled by one network call: the
 * pass content for a book, a QR code for the pass, and the record sent when a pass is studied.
 * Each chain posts its result through postValue, wrapping the response data in a success Resource
 * or posting an error with an empty message.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui;

import com.vallenix.android.module.zhaojiao.kpxx.data.CardPassBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.share.QrCodeBean;
import com.google.gson.JsonElement;

import unnamed.ApiServiceProvider;
import unnamed.BaseViewModel;
import unnamed.MainScheduler;
import androidx.lifecycle.MutableLiveData;
import unnamed.QrCodeApi;
import unnamed.Resource;
import unnamed.Schedulers;

public class CardPractiseViewModel extends BaseViewModel {


    public MutableLiveData<Resource<CardPassBean>> passInfo = new MutableLiveData<>();
    public MutableLiveData<Resource<JsonElement>> studyRecord = new MutableLiveData<>();
    public MutableLiveData<Resource<QrCodeBean>> qrCode = new MutableLiveData<>();


    public CardPractiseViewModel() {
    }


    /**
     * studyNumber is forwarded unchanged to getCardPass along with the book and pass ids;
     * observers see loading first, then success or error.
     */
    public void loadPass(long bookId, long passId, int studyNumber) {
        ApiServiceProvider.get().getCardPass(bookId, passId, studyNumber)
                .C0(Schedulers.b())
                .j0(MainScheduler.mainThread())
                .H((disposable) -> passInfo.postValue(Resource.loading()))
                .subscribe(new ApiObserverCommon<BaseRsp<CardPassBean>>(0) {

                    @Override
                    public void onFailed(Throwable throwable) {
                        super.onFailed(throwable);
                        passInfo.postValue(Resource.error(""));
                    }

                    @Override
                    public void onSuccess(BaseRsp<CardPassBean> baseRsp) {
                        passInfo.postValue(Resource.success(baseRsp.getData()));

                    }
                });

    }

    /**
     * Same shape as the detail screen's QR load but with first argument 2 and the pass id; no
     * loading state is posted, so observers see only success or error.
     */
    public void loadQrCode(long passId) {
        QrCodeApi.getQrCode(2, passId)
                .C0(Schedulers.b())
                .j0(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<QrCodeBean>>(0) {

                    @Override
                    public void onFailed(Throwable throwable) {
                        qrCode.postValue(Resource.error(""));
                    }

                    @Override
                    public void onSuccess(BaseRsp<QrCodeBean> baseRsp) {
                        qrCode.postValue(Resource.success(baseRsp.getData()));

                    }
                });

    }


    /**
     * Sends the pass id, then the time cost, to submitPassRecord; the returned JsonElement is
     * passed to observers without being read here.
     */
    public void submitStudy(long passId, long timeCost) {
        ApiServiceProvider.get().submitPassRecord(passId, timeCost)
                .C0(Schedulers.b())
                .j0(MainScheduler.mainThread())
                .H((disposable) -> studyRecord.postValue(Resource.loading()))
                .subscribe(new ApiObserverCommon<BaseRsp<JsonElement>>(0) {

                    @Override
                    public void onFailed(Throwable throwable) {
                        super.onFailed(throwable);
                        studyRecord.postValue(Resource.error(""));
                    }

                    @Override
                    public void onSuccess(BaseRsp<JsonElement> baseRsp) {
                        studyRecord.postValue(Resource.success(baseRsp.getData()));

                    }
                });

    }

}
