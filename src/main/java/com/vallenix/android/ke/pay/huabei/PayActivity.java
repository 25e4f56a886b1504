/*
 * Gets a PayViewModel scoped to this activity, observes its pay data, then loads the order for
 * keCourse and lectureId. Each response that carries data fills the title, price and paid state.
 * Results from pages this one opens go to handleActivityResult, which does nothing in this class.
 */
package com.vallenix.android.ke.pay.huabei;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.router.annotation.PathVariable;

/** The pay page of a lecture: it shows the order and its state; nothing here pays it. */
public class PayActivity extends BaseActivity {

    /** A part of the pay page that takes results of pages it opens (address, user info, extra info). */
    public interface Render {
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    @PathVariable
    public String keCourse;
    @PathVariable
    public long lectureId;
    public Render addressRender;
    public Render userInfoRender;
    public Render extraInfoRender;
    public PayViewModel payViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider returns the same PayViewModel across configuration changes, but load
        // still runs on every onCreate.
        payViewModel = new ViewModelProvider(this).get(PayViewModel.class);
        // The observer is added before load so that the first order reaches renderPayContent.
        initData();
        payViewModel.load(keCourse, lectureId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ke_pay_activity;
    }

    public void initData() {
        payViewModel.getPayData().observe(this, result -> renderPayContent(result.getOrderInfo(), result.getProductInfo()));
    }

    /**
     * The title comes from the product info, while the price and paid state come from the order
     * info; the status text is chosen by paid.
     */
    public void renderPayContent(PayViewModel.OrderInfo orderInfo, PayViewModel.ProductInfo productInfo) {
        ((TextView) findViewById(R.id.pay_title)).setText(productInfo.title);
        ((TextView) findViewById(R.id.pay_price)).setText(getString(R.string.ke_price, orderInfo.price));
        ((TextView) findViewById(R.id.pay_status)).setText(orderInfo.paid ? R.string.ke_paid : R.string.ke_unpaid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, resultCode, data);
    }

    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }
}
