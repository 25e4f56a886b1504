package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonElement;
import com.vallenix.android.module.account.WxLoginApi;
import com.vallenix.android.module.account.login.data.WXUsrInfoBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.utils.Status;

/**
 * The WeChat account bound to the user (null data: none), and binding or unbinding one. Each
 * request reports start, then success (its data) or error.
 */
public class WxViewModel extends ViewModel {

    public final MutableLiveData<Resource<WXUsrInfoBean>> wxUserInfo = new MutableLiveData<>();
    public final MutableLiveData<Resource<JsonElement>> bindResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<JsonElement>> unbindResult = new MutableLiveData<>();

    public void loadWxUserInfo() {
        load(WxLoginApi.create().getWxUsrInfo(), wxUserInfo);
    }

    public void bindWx(String code) {
        load(WxLoginApi.create().bindWx(code, "VALLENIX_TEACHER_APP"), bindResult);
    }

    public void unbindWx() {
        load(WxLoginApi.create().unBindWxAccount(), unbindResult);
    }

    /**
     * Runs the request off the main thread; target holds its start, then its data or its error.
     */
    static <T> void load(vre<BaseRsp<T>> request, MutableLiveData<Resource<T>> target) {
        target.setValue(new Resource<>(Status.Start, null, null));
        request.C0(eye.b()).j0(jse.a()).subscribe(new zxe<BaseRsp<T>>() {
            @Override
            public void onNext(BaseRsp<T> rsp) {
                target.setValue(rsp.isSuccess() ? new Resource<>(Status.Success, rsp.getData(), null)
                        : new Resource<>(Status.Error, null, new IllegalStateException(rsp.getMsg())));
            }

            @Override
            public void onError(Throwable e) {
                target.setValue(new Resource<>(Status.Error, null, e));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
