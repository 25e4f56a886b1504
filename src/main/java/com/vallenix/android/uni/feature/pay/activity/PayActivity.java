/*
 * Shows one lecture's name and price and lets the user pick a pay channel and, when the lecture
 * needs one, a delivery address. It then runs the payment and returns a result to the caller.
 * onCreate reads the lecture, wires the views and, when an address is required, loads it with
 * AddressLoader. The pay button sends message 1 and calls startPay, sometimes after a random
 * delay. Payment results come back through onActivityResult and the weixin receiver, which lead to
 * genOrder's status check and to messages 10 or 11 that finish the screen.
 */
package com.vallenix.android.uni.feature.pay.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.feature.address.data.Address;
import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.uni.ui.profile.ProfileItem;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Lecture;
import com.vallenix.truman.data.PayOrder;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Random;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.AppToast;
import unnamed.AlipayThread;
import unnamed.FreePayTask;
import unnamed.UnionPayTask;
import unnamed.WeixinPayThread;
import unnamed.CreateOrderApi;
import unnamed.AnalyticsHelper;
import unnamed.LoadAddressApi;
import unnamed.LocalBroadcastHelper;
import unnamed.ApiException;
import unnamed.RequestFailedException;
import unnamed.ServerConfigManager;

public class PayActivity extends BaseActivity {
    private static final String className = PayActivity.class.getName();
    @ViewId(R.id.pay_product_name)
    TextView productNameView;
    @ViewId(R.id.pay_product_money)
    TextView productMoneyView;
    @ViewId(R.id.pay_channel_area)
    ViewGroup payChannelArea;
    @ViewId(R.id.pay_channel_group)
    RadioGroup payChannelGroup;
    @ViewId(R.id.pay_address_area)
    ViewGroup addressArea;
    @ViewId(R.id.address_add)
    ProfileItem addAddressView;
    @ViewId(R.id.address_detail_area)
    ViewGroup addressDetailArea;
    @ViewId(R.id.address_detail_area_divider)
    View addressDetailAreaDivider;
    @ViewId(R.id.address_add_divider)
    View addressAddDivider;
    Lecture lecture;
    Address address;
    @ViewId(R.id.pay_btn)
    View payBtn;
    @ViewId(R.id.address_name)
    TextView addressNameView;
    @ViewId(R.id.address_phone)
    TextView addressPhoneView;
    @ViewId(R.id.address_detail)
    TextView addressFullyView;
    /**
     * Value of the "from" extra; "banner" switches analytics events to their banner variants.
     */
    private String fromSource;
    /**
     * Id of the checked channel radio button, which starts as the alipay id until the group
     * reports a change; startPay and getPayChannelName switch on it.
     */
    int payChannel = R.id.pay_channel_alipay;
    /**
     * Set only through setOrderId and sent as the orderId parameter of failure events.
     */
    private int orderId;
    /**
     * Set through setPrepayId; the weixin receiver ignores broadcasts whose prepay id differs from
     * it.
     */
    String prepayId;
    /**
     * Bound to the thread running onCreate; it stays null when onCreate finishes early for a
     * missing lecture.
     */
    Handler handler;
    /**
     * Incremented by handler messages 3 and 11; once it is above 1, the pay button uses the
     * hot-sale fail delay.
     */
    int retryCount = 0;
    /**
     * Stays false until AddressLoader.onFinish runs, so refreshAddressView keeps the address area
     * hidden while loading.
     */
    boolean addressLoaded = Boolean.FALSE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            lecture = getIntent().getParcelableExtra("lecture");
            fromSource = getIntent().getStringExtra("from");
        }
        // 没有lecture参数
        boolean lectureValid = true;
        // Without a lecture the screen finishes at once and skips all setup below, including
        // receiver registration and handler creation.
        if (lecture == null) {
            AppToast.makeText(this, R.string.illegal_call, Toast.LENGTH_LONG).show();
            finish();
            lectureValid = false;
        }
        if (lectureValid) {
            IntentFilter weixinIntentFilter = new IntentFilter("pay.weixin");
            LocalBroadcastHelper.getInstance(this).registerReceiver(weixinPayReceiver, weixinIntentFilter);
            handler = new Handler(new PayActivity$6(this));

            addressArea.setVisibility(View.GONE);
            payBtn.setOnClickListener(new PayButtonListener(this));

            // Keeps payChannel in step with the radio selection.
            payChannelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    payChannel = checkedId;
                }
            });

            addAddressView.setProfileArrow(R.drawable.arrow_right_orange_normal);
            addAddressView.setOnClickListener(new AddAddressListener(this));

            addressDetailArea.setOnClickListener(new EditAddressListener(this));

            productNameView.setText(lecture.getTitle());
            productMoneyView.setText(AppUtils.formatPrice(lecture.getPrice()));

            // Free lectures skip channel selection; startPay sends them through FreePayTask
            // whatever payChannel holds.
            if (isFree()) {
                payChannelArea.setVisibility(View.GONE);
            }

            // addressLoaded is still false at this point, so this call only hides the address
            // area.
            refreshAddressView();
            // Only address-bearing lectures fetch an address. AddressLoader.onFinish dismisses
            // this progress dialog.
            if (lecture.isHasAddress()) {
                dialogDelegate.showDialog(PayActivity$RefreshDataDialog.class, null);
                new AddressLoader(this).call(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isFromBanner()) {
            MobclickAgent.onEvent(this, "fb_banner_pay_back");
        } else {
            MobclickAgent.onEvent(this, "fb_pay_back");
        }
        // Back counts as a cancel: the caller gets RESULT_CANCELED with no data.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Shows the address area only for address-bearing lectures after loading has finished. A null
     * address shows the add row and its divider; otherwise the detail block is filled from the
     * address.
     */
    final void refreshAddressView() {
        if (lecture.isHasAddress() && addressLoaded) {
            addressArea.setVisibility(View.VISIBLE);
            if (address == null) {
                addAddressView.setVisibility(View.VISIBLE);
                addressAddDivider.setVisibility(View.VISIBLE);
                addressDetailArea.setVisibility(View.GONE);
                addressDetailAreaDivider.setVisibility(View.GONE);
            } else {
                addAddressView.setVisibility(View.GONE);
                addressAddDivider.setVisibility(View.GONE);
                addressDetailArea.setVisibility(View.VISIBLE);
                addressDetailAreaDivider.setVisibility(View.VISIBLE);
                addressNameView.setText(address.getName());
                addressPhoneView.setText(address.getPhone());
                addressFullyView.setText(address.getFullyAddress());
            }
        } else {
            addressArea.setVisibility(View.GONE);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.pay;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = true;
        switch (requestCode) {
            // Request 10 is the payment screen opened by message 15.
            case 10:
                // 1 表示支付成功,2 表示支付失败,其他情况重新查询
                if (1 == resultCode) {
                    handler.sendEmptyMessage(10);
                } else if (2 == resultCode) {
                    handler.sendEmptyMessage(11);
                } else {
                    genOrder();
                }
                break;
            // Request 11 comes from the create and edit address screens.
            case 11:
                if (Activity.RESULT_OK == resultCode) {
                    Address picked = data == null ? null : (Address) data.getParcelableExtra("address");
                    // RESULT_OK without an address extra leaves the current address as it was.
                    if (picked != null) {
                        address = picked;
                        refreshAddressView();
                    }
                } else if (1000 == resultCode) {
                    // 地址已被删除
                    address = null;
                    refreshAddressView();
                }
                break;
            default:
                handled = false;
                break;
        }
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastHelper.getInstance(this).unregisterReceiver(weixinPayReceiver);
        super.onDestroy();
    }

    /**
     * Created along with the instance, before onCreate registers it, so onDestroy unregisters this
     * same object.
     */
    private BroadcastReceiver weixinPayReceiver = new PayActivity$9(this);

    /**
     * Starts exactly one payment task, then logs the channel event, in its banner or plain form
     * according to fromSource.
     */
    final void startPay() {
        if (isFree()) {
            new FreePayTask(this).execute();
        } else {
            switch (payChannel) {
                case R.id.pay_channel_alipay:
                    new AlipayThread(this).start();
                    if (isFromBanner()) {
                        MobclickAgent.onEvent(this, "fb_banner_alipay");
                    } else {
                        MobclickAgent.onEvent(this, "fb_pay_alipay");
                    }
                    break;
                case R.id.pay_channel_weixin:
                    new WeixinPayThread(this).start();
                    if (isFromBanner()) {
                        MobclickAgent.onEvent(this, "fb_banner_wechat_pay");
                    } else {
                        MobclickAgent.onEvent(this, "fb_pay_wechat");
                    }
                    break;
                case R.id.pay_channel_unionpay:
                    new UnionPayTask(this).execute();
                    if (isFromBanner()) {
                        MobclickAgent.onEvent(this, "fb_banner_card_pay");
                    } else {
                        MobclickAgent.onEvent(this, "fb_pay_card");
                    }
                    break;
                // Any unknown channel id falls back to the alipay thread and its events.
                default:
                    new AlipayThread(this).start();
                    if (isFromBanner()) {
                        MobclickAgent.onEvent(this, "fb_banner_alipay");
                    } else {
                        MobclickAgent.onEvent(this, "fb_pay_alipay");
                    }
                    break;
            }
        }
    }

    /**
     * Asks the server, under the reload dialog, whether the lecture's order is paid; PayActivity$8
     * answers with message 10 or 11. Called after the weixin success broadcast (message 17) and
     * after a payment screen result other than 1 or 2.
     */
    final void genOrder() {
        dialogDelegate.showDialog(PayActivity$RefreshDataDialog.class, null);
        try {
            new PayActivity$8(this, String.valueOf(lecture.getId())).call(this);
        } catch (Exception e) {
            handler.sendEmptyMessage(11);
            reportPayFailure(getPayChannelName());
        }
    }

    /**
     * A price of exactly 0 means free; a null lecture counts as not free.
     */
    private boolean isFree() {
        return lecture != null && lecture.getPrice() == 0;
    }

    /**
     * Logs "<channel>_status_fail" with the current orderId. For example, channel "card" and
     * orderId 0 give the event "card_status_fail" with orderId "0".
     */
    private void reportPayFailure(String channel) {
        HashMap<String, String> pramsMap = new HashMap<String, String>();
        pramsMap.put("orderId", String.valueOf(orderId));
        AnalyticsHelper.getInstance();
        AnalyticsHelper.logEventWithParams(this, channel + "_status_fail", pramsMap);
    }

    /**
     * Gives the prefix for failure event names: each of the three known channel ids returns
     * "card", and any other id returns "unknown".
     */
    final String getPayChannelName() {
        switch (payChannel) {
            case R.id.pay_channel_weixin:
                return "card";
            case R.id.pay_channel_unionpay:
                return "card";
            case R.id.pay_channel_alipay:
                return "card";
            default:
                return "unknown";
        }
    }

    private boolean isFromBanner() {
        return fromSource != null && fromSource.equals("banner");
    }

    public static Lecture getLecture(PayActivity activity) {
        return activity.lecture;
    }

    /**
     * Builds the create-order request, adding the address id when the lecture needs an address,
     * and returns its syncCall result as a PayOrder. An address-bearing lecture without an address
     * throws ApiException before any request is made.
     */
    public static PayOrder createPayOrder(PayActivity activity) throws ApiException, RequestFailedException {
        if (activity.lecture.isHasAddress() && activity.address == null) {
            throw new ApiException("Illegal address status");
        }
        CreateOrderApi request = activity.lecture.isHasAddress() ? new CreateOrderApi(activity.lecture.getId(),
                activity.address.getId()) : new CreateOrderApi(activity.lecture.getId());
        return (PayOrder) request.syncCall(activity);
    }

    /**
     * Logs the given event with orderId and errorCode parameters; orderId is 0 until setOrderId
     * runs.
     */
    public static void reportPayError(PayActivity activity, String event, String errorCode) {
        HashMap<String, String> pramsMap = new HashMap<String, String>();
        pramsMap.put("orderId", String.valueOf(activity.orderId));
        pramsMap.put("errorCode", errorCode);
        AnalyticsHelper.getInstance();
        AnalyticsHelper.logEventWithParams(activity, event, pramsMap);
    }

    static void reportPayFailure(PayActivity activity, String channel) {
        activity.reportPayFailure(channel);
    }

    /**
     * Stores the id for later failure events and returns it unchanged.
     */
    public static int setOrderId(PayActivity activity, int orderId) {
        activity.orderId = orderId;
        return orderId;
    }

    /**
     * Stores the id that the weixin receiver matches against and returns it unchanged.
     */
    public static String setPrepayId(PayActivity activity, String prepayId) {
        activity.prepayId = prepayId;
        return prepayId;
    }

    public static String getClassName() {
        return className;
    }

    public static boolean isFromBanner(PayActivity activity) {
        return activity.isFromBanner();
    }

    public static Handler getHandler(PayActivity activity) {
        return activity.handler;
    }

    /**
     * Handles the pay tap. While a required address is missing it shows an alert and stops.
     * Otherwise it shows the order dialog via message 1 and starts payment, delayed for lectures
     * of type 4 when a hot-sale delay is configured.
     */
    static final class PayButtonListener implements View.OnClickListener {
        private PayActivity activity;

        PayButtonListener(final PayActivity access) {
            activity = access;
        }

        @Override
        public final void onClick(View v) {
            if (activity.lecture.isHasAddress() && activity.address == null) {
                activity.dialogDelegate.showDialog(DismissAddressDialog.class, null);
            } else {
                activity.handler.sendEmptyMessage(1);
                if (activity.lecture.getType() == 4 && ServerConfigManager.getInstance().getHotSaleDelay() > 0) {
                    int delay;
                    // 不是第一次支付,则更大范围延迟支付
                    if (activity.retryCount > 1) {
                        ServerConfigManager configManager = ServerConfigManager.getInstance();
                        // Falls back to 0 when no server config has been loaded.
                        delay = configManager.serverConfig == null ? 0
                                : configManager.serverConfig.getParams().getHotSaleFailDelay();
                    } else {
                        delay = ServerConfigManager.getInstance().getHotSaleDelay();
                    }
                    Random random = new Random();
                    // nextInt(delay) gives 0 to delay-1, so delayTime is 1 to delay seconds; for
                    // example, a delay of 5 waits 1 to 5 s. A delay of 0 or a null config gives 0,
                    // and the timer then calls onFinish right away.
                    long delayTime = delay > 0 ? random.nextInt(delay) + 1 : 0;
                    // Ticks every second, but only onFinish acts, calling startPay once the delay
                    // ends.
                    new CountDownTimer(delayTime * 1000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            activity.startPay();
                        }
                    }.start();
                } else {
                    activity.startPay();
                }
            }
        }
    }

    static final class AddAddressListener implements View.OnClickListener {
        private PayActivity activity;

        AddAddressListener(final PayActivity access) {
            activity = access;
        }

        @Override
        public final void onClick(View v) {
            AnalyticsHelper.getInstance();
            AnalyticsHelper.logEvent(activity.getBaseContext(), "fb_lecture_pay_address_new");
            // Request code 11 brings the new address back through onActivityResult.
            ActivityNavigator.toCreateAddress(activity, 11);
        }
    }

    static final class EditAddressListener implements View.OnClickListener {
        private PayActivity activity;

        EditAddressListener(final PayActivity access) {
            activity = access;
        }

        @Override
        public final void onClick(View v) {
            MobclickAgent.onEvent(activity, "fb_lecture_class_address");
            // Reachable only while the detail area is visible, which refreshAddressView allows
            // only for a non-null address.
            ActivityNavigator.toEditAddress(activity, activity.address.getId(), 11);
        }
    }

    /**
     * Loads an address for address-bearing lectures, and onSuccess stores it. onFinish marks
     * loading done, closes the reload dialog and redraws, so a load that stores no address leaves
     * the add-address row showing.
     */
    static final class AddressLoader extends LoadAddressApi {
        private PayActivity activity;

        AddressLoader(final PayActivity access) {
            activity = access;
        }

        @Override
        protected final void onSuccess(Object result) {
            Address address = (Address) result;
            super.onSuccess(address);
            activity.address = address;
        }

        @Override
        protected final void onFinish() {
            super.onFinish();
            activity.addressLoaded = Boolean.TRUE;
            activity.dialogDelegate.dismissDialog(PayActivity$RefreshDataDialog.class);
            activity.refreshAddressView();
        }
    }

    /**
     * Alert shown when paying without a required address; it supplies only a positive acknowledge
     * label, and the negative label is null.
     */
    public static class DismissAddressDialog extends DefaultAlertDialogFragment {
        @Override
        protected final String getMessage() {
            return this.getString(R.string.pay_no_address_alert);
        }

        @Override
        protected final String getNegativeButtonLabel() {
            return null;
        }

        @Override
        protected final String getPositiveButtonLabel() {
            return this.getString(R.string.btn_know);
        }
    }
}
