/*
 * Screen for viewing, linking and unlinking a WeChat account. WxViewModel exposes three observed
 * results: user info, bind and unbind. Each result shows a progress dialog on Start, dismisses it
 * on Error and updates the avatar, nickname and button on Success. The button either starts WeChat
 * authorization, whose response arrives as a WxAuthEvent on RxBus and goes to bindWx, or opens a
 * confirmation popup that calls unbindWx. onDestroy disposes the bus subscription and closes the
 * popup.
 */
package com.vallenix.android.module.account.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.login.data.WXUsrInfoBean;
import com.vallenix.android.zhaojiao.common.utils.Status;
import com.google.gson.JsonElement;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import unnamed.CircleTransform;
import unnamed.EventTracker;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.Resource;
import unnamed.RxBus;
import unnamed.RxDisposable;
import unnamed.StatLogger;
import unnamed.ToastUtils;
import unnamed.ViewModelProvider;
import unnamed.WxAuthEvent;
import unnamed.WxAuthHelper;
import unnamed.WxViewModel;

public class WxManagerActivity extends BaseActivity implements View.OnClickListener {

    private WxViewModel viewModel;
    private ImageOptions requestOptions;
    /**
     * Opened at the end of bindListeners and disposed in onDestroy.
     */
    private RxDisposable subscription;
    /**
     * Created on the first unbind request and reused after that.
     */
    private PopupWindow unbindPopup;

    @BindView(R.id.close)
    View vieClose;
    @BindView(R.id.viewAvator)
    ImageView viewAvator;
    @BindView(R.id.viewBind)
    TextView viewBind;
    @BindView(R.id.viewNickName)
    TextView viewNickName;
    @BindView(R.id.viewRoot)
    ViewGroup viewRoot;

    @Override
    public int getLayoutId() {
        return R.layout.account_wxmanager_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs a statistics event with a fixed id when the screen is created.
        StatLogger.log(60050350L, new Object[0]);
        // initViews must run first because bindListeners observes results on the view model that
        // initViews creates.
        initViews();
        bindListeners();
    }

    private void initViews() {
        viewModel = ViewModelProvider.of(this).get(WxViewModel.class);
        viewModel.loadWxUserInfo();
        // All three views stay hidden until the first Success result arrives.
        viewAvator.setVisibility(View.GONE);
        viewNickName.setVisibility(View.GONE);
        viewBind.setVisibility(View.GONE);

        // Built once and reused for every avatar load, applying CircleTransform to the image.
        requestOptions = ImageOptions.withTransform(new CircleTransform());
    }

    private void bindListeners(){
        vieClose.setOnClickListener(this);
        viewBind.setOnClickListener(this);

        viewModel.wxUserInfo.observe(this, new Observer<Resource<WXUsrInfoBean>>() {
            @Override
            public void onChanged(Resource<WXUsrInfoBean> wxUserInfo) {
                // On Error the dialog is only dismissed, so the views keep their previous state
                // and no message is shown.
                if (wxUserInfo.status == Status.Start) {
                    getDialogManager().showProgress(WxManagerActivity.this, "");
                } else if (wxUserInfo.status == Status.Error) {
                    getDialogManager().dismissProgress();
                } else if (wxUserInfo.status == Status.Success) {
                    getDialogManager().dismissProgress();

                    // Null data on Success means no account is linked. The screen then shows the
                    // 去绑定 label, a bold placeholder nickname and the local WeChat icon.
                    if (wxUserInfo.data == null){
                        viewAvator.setVisibility(View.VISIBLE);
                        viewNickName.setVisibility(View.VISIBLE);
                        viewBind.setVisibility(View.VISIBLE);

                        viewBind.setText("去绑定");
                        viewNickName.setText("暂未绑定");
                        viewNickName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        viewAvator.setImageResource(R.drawable.account_icon_wx);
                    } else {
                        // The avatar request is started from headImgUrl before the views are
                        // revealed.
                        ImageLoader.with(getActivity()).load(wxUserInfo.data.headImgUrl)
                                .apply(requestOptions)
                                .into(viewAvator);

                        viewAvator.setVisibility(View.VISIBLE);
                        viewNickName.setVisibility(View.VISIBLE);
                        viewBind.setVisibility(View.VISIBLE);

                        // The button text also serves as state: onClick compares it with 去绑定 to
                        // choose between binding and unbinding, so these literals must stay in
                        // step.
                        viewBind.setText("解除绑定");
                        viewNickName.setText(wxUserInfo.data.nickName);
                        viewNickName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }
        });

        viewModel.unbindResult.observe(this, new Observer<Resource<JsonElement>>() {
            @Override
            public void onChanged(Resource<JsonElement> result) {
                if (result.status == Status.Start) {
                    getDialogManager().showProgress(WxManagerActivity.this, "");
                } else if (result.status == Status.Error) {
                    getDialogManager().dismissProgress();
                } else if (result.status == Status.Success) {
                    getDialogManager().dismissProgress();

                    // On unbind success the screen returns to the same unlinked layout used for
                    // null data, without reloading the user info.
                    viewAvator.setVisibility(View.VISIBLE);
                    viewNickName.setVisibility(View.VISIBLE);
                    viewBind.setVisibility(View.VISIBLE);

                    viewBind.setText("去绑定");
                    viewNickName.setText("暂未绑定");
                    viewNickName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    viewAvator.setImageResource(R.drawable.account_icon_wx);

                    ToastUtils.show("解绑成功");
                }
            }
        });

        viewModel.bindResult.observe(this, new Observer<Resource<JsonElement>>() {
            @Override
            public void onChanged(Resource<JsonElement> result) {
                if (result.status == Status.Start) {
                    getDialogManager().showProgress(WxManagerActivity.this, "");
                } else if (result.status == Status.Error) {
                    getDialogManager().dismissProgress();
                } else if (result.status == Status.Success) {
                    // The progress dialog is not dismissed here. The reload started here ends in a
                    // Success or Error from wxUserInfo, and that result dismisses it.
                    viewModel.loadWxUserInfo();
                    ToastUtils.show("绑定成功");
                    EventTracker.track(1003);
                }
            }
        });

        // Every WxAuthEvent posted on the bus while this subscription is open is handled here,
        // whichever screen started the authorization.
        subscription = RxBus.get().toObservable(WxAuthEvent.class).subscribe(event -> handleWxAuthResult(event));
    }

    /**
     * errCode 0 means success, and the returned code is passed to bindWx. Denial and user cancel
     * only dismiss the progress dialog, and any other code is ignored.
     */
    private void handleWxAuthResult(WxAuthEvent event) throws Exception{
        SendAuth.Resp resp = event.resp;
        if (resp.errCode == 0){
            viewModel.bindWx(resp.code);
        }else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED){
            getDialogManager().dismissProgress();
        }else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
            getDialogManager().dismissProgress();
        }
    }

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, WxManagerActivity.class));
    }

    @Override
    public void onClick(View v) {
        // close finishes the screen. Any other click takes the bind branch, which picks its action
        // from the button's current text.
        if (v.getId() == R.id.close){
            finish();
        }else if (viewBind.getId() == R.id.viewBind){
            if (viewBind.getText().equals("去绑定")){
                WxAuthHelper.startAuth(this);
                StatLogger.log(60050351L, new Object[0]);
            }else {
                showUnbindPopup();
                StatLogger.log(60050353L, new Object[0]);
            }
        }
        // Every click that reaches this method is reported to the Sensors Data auto-tracking
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showUnbindPopup(){
        // Inflated with the activity root as parent, without attaching it, so the layout params in
        // the XML are resolved, and then kept for later taps.
        if (unbindPopup == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.account_wx_unbind_pop, viewRoot, false);
            // Full-screen and focusable (the last argument is true), so the popup takes touch and
            // key input while it is shown.
            unbindPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // A background drawable is set so that, on older platform versions, outside touches
            // and the back key can close the popup.
            unbindPopup.setBackgroundDrawable(new BitmapDrawable());

            unbindPopup.setOutsideTouchable(true);
            contentView.findViewById(R.id.viewCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unbindPopup.dismiss();
                    StatLogger.log(60050354L, new Object[0]);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            contentView.findViewById(R.id.viewConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The unbind request is started before the popup closes, and its progress and
                    // outcome arrive through unbindResult.
                    viewModel.unbindWx();
                    unbindPopup.dismiss();
                    StatLogger.log(60050355L, new Object[0]);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // Skips a second show call while the popup is already visible.
        if (!unbindPopup.isShowing()){
            unbindPopup.showAtLocation(viewRoot, Gravity.TOP, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching handleWxAuthResult once the activity is gone.
        if (subscription != null && !subscription.isDisposed()){
            subscription.dispose();
        }
        // Closes a visible popup so its window does not outlive the destroyed activity.
        if (unbindPopup != null && unbindPopup.isShowing()){
            unbindPopup.dismiss();
        }
    }
}
