/*
 * Exposes four LiveData streams of Resource for a card book screen, each filled by one network
 * call: book detail, the user's study info, a study submission and a QR code. Each load method
 * builds an Rx chain from a service call, applies the two schedulers, and posts into its own field
 * either success with the response data or an error with an empty message. The book detail chain
 * also decrypts each card's title and content before the result reaches observers. The methods
 * share no state besides these fields.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui;

import com.vallenix.android.module.zhaojiao.kpxx.data.CardBookDetailBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.UserBookStudyBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.share.QrCodeBean;
import com.google.gson.JsonElement;

import unnamed.ApiServiceProvider;
import unnamed.BaseViewModel;
import unnamed.Function;
import unnamed.MainScheduler;
import androidx.lifecycle.MutableLiveData;
import unnamed.QrCodeApi;
import unnamed.Resource;
import unnamed.Schedulers;
import unnamed.TextCipher;

public class CardDetailViewModel extends BaseViewModel {

    /**
     * Book detail whose card titles and contents have been passed through decryption when the
     * response code was 1.
     */
    public MutableLiveData<Resource<CardBookDetailBean>> cardDetail = new MutableLiveData<>();
    public MutableLiveData<Resource<JsonElement>> submitResult = new MutableLiveData<>();
    public MutableLiveData<Resource<UserBookStudyBean>> studyInfo = new MutableLiveData<>();
    public MutableLiveData<Resource<QrCodeBean>> qrCode = new MutableLiveData<>();

    public CardDetailViewModel() {
    }


    /**
     * Posts loading, then the server's data or an error into submitResult; the service takes
     * studyNum before bookId, the reverse of this method's parameter order.
     */
    public void submitResult(long bookId, int studyNum) {
        ApiServiceProvider.get().submitBookStudy(studyNum, bookId)
                .C0(Schedulers.b())
                .j0(MainScheduler.mainThread())
                .H((disposable) -> submitResult.postValue(Resource.loading()))
                .subscribe(new ApiObserverCommon<BaseRsp<JsonElement>>(0) {

                    @Override
                    public void onFailed(Throwable throwable) {
                        super.onFailed(throwable);
                        // The error Resource carries an empty message, so observers cannot show
                        // the cause from it; in the shown code the throwable reaches only the base
                        // observer.
                        submitResult.postValue(Resource.error(""));
                    }

                    @Override
                    public void onSuccess(BaseRsp<JsonElement> baseRsp) {
                        submitResult.postValue(Resource.success(baseRsp.getData()));

                    }
                });

    }

    /**
     * Unlike the other loads, no loading state is posted, so qrCode moves straight to success or
     * error; the first argument is 1 here and 2 on the practice screen.
     */
    public void loadQrCode(long studyId) {
        QrCodeApi.getQrCode(1, studyId)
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

    public void loadBookDetail(long bookId) {
        // The g0 step rewrites the response before it reaches the observer, so onSuccess below
        // receives cards that are already decrypted.
        ApiServiceProvider.get().getCardBookDetail(bookId)
                .g0(new Function<BaseRsp<CardBookDetailBean>, BaseRsp<CardBookDetailBean>>() {

                    @Override
                    public BaseRsp<CardBookDetailBean> apply(BaseRsp<CardBookDetailBean> rsp) throws Exception {
                        // card titles and contents arrive encrypted
                        if (rsp.getCode() == 1) {
                            // This local is the response data, not the LiveData field of the same
                            // name.
                            CardBookDetailBean cardDetail = rsp.getData();
                            // A failure stops the loop but not the request: with three cards where
                            // the second fails, the first is decrypted, the cards after the
                            // failing one stay as received, and the response still goes on to
                            // onSuccess. A null cardExts throws here too and is swallowed the same
                            // way.
                            try {
                                for (CardContentBean cardContentBean : cardDetail.cardExts) {
                                    // Title and content use the same key string, and each
                                    // decrypted value replaces the field on the bean in place.
                                    cardContentBean.title = TextCipher.decrypt(cardContentBean.title, "REPLACE_WITH_KEY");
                                    cardContentBean.content = TextCipher.decrypt(cardContentBean.content, "REPLACE_WITH_KEY");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        // The same response object is returned, changed in place, rather than a
                        // new one.
                        return rsp;
                    }


                })
                .C0(Schedulers.b())
                .j0(MainScheduler.mainThread())
                .H((disposable) -> cardDetail.postValue(Resource.loading()))
                .subscribe(new ApiObserverCommon<BaseRsp<CardBookDetailBean>>(0) {

                    @Override
                    public void onFailed(Throwable throwable) {
                        super.onFailed(throwable);
                        cardDetail.postValue(Resource.error(""));
                    }

                    @Override
                    public void onSuccess(BaseRsp<CardBookDetailBean> baseRsp) {
                        cardDetail.postValue(Resource.success(baseRsp.getData()));

                    }
                });

    }

    /**
     * Fetches the user's study record for a book and pass into studyInfo, with the same loading,
     * success and empty-message error sequence as the other loads.
     */
    public void loadStudyInfo(long bookId, long passId) {
        ApiServiceProvider.get().getUserBookStudy(bookId, passId)
                .C0(Schedulers.b())
                .j0(MainScheduler.mainThread())
                .H((disposable) -> studyInfo.postValue(Resource.loading()))
                .subscribe(new ApiObserverCommon<BaseRsp<UserBookStudyBean>>(0) {

                    @Override
                    public void onFailed(Throwable throwable) {
                        super.onFailed(throwable);
                        studyInfo.postValue(Resource.error(""));
                    }

                    @Override
                    public void onSuccess(BaseRsp<UserBookStudyBean> baseRsp) {
                        studyInfo.postValue(Resource.success(baseRsp.getData()));

                    }
                });

    }

}
