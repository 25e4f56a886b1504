/*
 * Lets the user pick a shipping address for a group-buy course activity and submit it to the
 * server. The course and activity ids and the paper title are marked as route request parameters,
 * and onCreate shows the paper title. Tapping the address view opens the address list page with
 * request code 100. onActivityResult reads the returned address, shows it and stores its id.
 * Submit first checks that an address was shown, then opens a confirm dialog whose confirm button
 * posts the activity, course and address ids. On a true result it disables the button and finishes
 * with RESULT_OK.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.uni.feature.address.data.Address;
import com.vallenix.android.module.zhaojiao.zjpintuan.PintuanApis;
import com.vallenix.android.module.zhaojiao.zjpintuan.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.EmptyChecker;
import unnamed.Router;
import unnamed.RouteRequest;

@Route("/group/shipping/address")
public class ShippingAddressActivity extends BaseActivity {

    @RequestParam
    public int courseId;

    @RequestParam
    public int activityId;

    @RequestParam
    public String paperTitle;

    @BindView(R.id.testPagerType)
    public TextView testPagerType;

    @BindView(R.id.address)
    public TextView addressView;

    @BindView(R.id.selectShippingAddress)
    public TextView selectShippingAddressView;

    @BindView(R.id.submit)
    public TextView submit;

    /**
     * Stays 0 until an address comes back; onActivityResult sets it together with the address
     * text, which is what submit checks.
     */
    public int selectedAddressId;

    @Override
    public int getLayoutResId() {
        return R.layout.kygroup_buy_shipping_address;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            Address address = data.getParcelableExtra("address");
            if (address != null) {
                addressView.setText(address.getFullyAddress());
                selectedAddressId = address.getId();
                // The label text is changed only once a real address has been chosen.
                selectShippingAddressView.setText("收货地址：");
            }
        }
    }

    @OnClick
    public void onClickAddress() {
        // Request code 100 makes the list page deliver its result to onActivityResult; the mode
        // value 2 is passed through unchanged.
        Router.getInstance().open(this, new RouteRequest.RouteRequestBuilder()
                            .path("/user/address/list")
                            .param("mode", 2)
                            .requestCode(100)
                            .build());
    }

    @OnClick
    public void onClickPaperType() {
        ToastUtils.showShort("请在活动页面按钮下方更改邮寄试卷类型");
    }

    @OnClick
    public void onClickSubmit() {
        // Only onActivityResult writes this view, so empty text means no address has come back
        // yet; the request is never sent in that case.
        if (EmptyChecker.isEmpty(addressView.getText())) {
            ToastUtils.showShort("请选择收货地址");
            return;
        }
        // The dialog calls this listener before it dismisses itself, so the progress indicator is
        // already showing when the dialog closes.
        new ShippingAddressConfirmDialog(this, getDialogManager(), null, (view) -> {
            DialogManager manager = getDialogManager();
            getActivity();
            // Each path that ends the request dismisses this progress indicator, in onSuccess and
            // in onError.
            manager.showProgress(this, null);
            PintuanApis.getApi().postGroupAddress(activityId, courseId, selectedAddressId)
                    .subscribe(new ApiObserver<BaseRsp<Boolean>>() {
                        @Override
                        public void onSuccess(BaseRsp<Boolean> serverResult) {
                            getDialogManager().dismissProgress();
                            Boolean isSuccess = serverResult.getData();
                            // A null or false result counts as a failure, and the null check keeps
                            // the unboxing from throwing.
                            if (isSuccess != null && isSuccess) {
                                // The button is disabled and restyled before finish so that a
                                // second submit can't start while the activity closes.
                                submit.setEnabled(false);
                                submit.setBackgroundResource(R.drawable.kygroup_buy_shipping_address_submit_disable);
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // The server's message is shown when present; otherwise a fixed
                                // failure text is used.
                                String msg = serverResult.getMsg();
                                if (EmptyChecker.isEmpty(msg)) {
                                    msg = "提交失败";
                                }
                                ToastUtils.showShort(msg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showShort(getString(R.string.submit_failed));
                            getDialogManager().dismissProgress();
                        }
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        testPagerType.setText(paperTitle);
    }

    /**
     * Confirm dialog: the confirm button runs the given listener (a null listener is skipped) and
     * then dismisses; cancel only dismisses.
     */
    public static final class ShippingAddressConfirmDialog extends BaseDialog {

        public ShippingAddressConfirmDialog(@NonNull Context context, DialogManager manager, Callback callback, View.OnClickListener onClickListener) {
            super(context, manager, callback);
            setContentView(R.layout.kygroup_buy_shipping_address_confirm_dialog);
            findViewById(R.id.submit).setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            findViewById(R.id.cancel).setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
