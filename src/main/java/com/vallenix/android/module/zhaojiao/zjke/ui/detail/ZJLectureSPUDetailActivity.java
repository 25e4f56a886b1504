/*
 * Lecture SPU detail screen that adds a promotion image to the shared detail activity. After the
 * base onCreate runs, it finds the promotion view and requests the promotion for lectureSPUId. On
 * a successful response with data, Glide shows the icon in that view, and a click opens the
 * promotion url through the router. If the response data is null, the view keeps whatever the
 * layout gives it.
 */
package com.vallenix.android.module.zhaojiao.zjke.ui.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.vallenix.android.ke.detail.LectureSPUDetailActivity;
import com.vallenix.android.module.zhaojiao.zjke.R;
import com.vallenix.android.module.zhaojiao.zjke.ui.detail.bean.PromotionBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Router;
import unnamed.ZJKeApi;
import unnamed.eye;
import unnamed.jse;

@Route(value = {"/{kePrefix}/lecturespus/detail/{lectureSPUId}", "/web/coursespu/{kePrefix}/{lectureSPUId}", "/#/coursespu/{kePrefix}/{lectureSPUId}"},
        priority = 1)
public class ZJLectureSPUDetailActivity extends LectureSPUDetailActivity {
    public ImageView promotionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base setup runs first; the view is then stored before loadPromotion, because its
        // success callback reads this field.
        super.onCreate(savedInstanceState);

        promotionView = findViewById(R.id.viewPromotion);
        loadPromotion();
    }

    public final void loadPromotion() {
        ZJKeApi.getInstance()
                .getPromotion(lectureSPUId)
                .C0(eye.b())
                .j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<PromotionBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<PromotionBean> rsp) {
                        // A response with null data leaves the view and its click listener
                        // unchanged.
                        if (rsp.getData() != null) {
                            // The placeholder drawable is shown until the icon finishes loading.
                            Glide.with(getPromotionView(ZJLectureSPUDetailActivity.this)).load(rsp.getData().icon)
                                    .placeholder(R.drawable.zjke_promotion_placeholder)
                                    .into(getPromotionView(ZJLectureSPUDetailActivity.this));

                            getPromotionView(ZJLectureSPUDetailActivity.this).setOnClickListener(v -> {
                                // The url is read from the response on each click; an empty url
                                // still records the click but opens nothing.
                                if (!TextUtils.isEmpty(rsp.getData().url)) {
                                    Router.getInstance().open(ZJLectureSPUDetailActivity.this, rsp.getData().url);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                    }
                });
    }

    // Static accessor that the anonymous observer uses to reach the field of the enclosing
    // activity.
    public static ImageView getPromotionView(ZJLectureSPUDetailActivity activity) {
        return activity.promotionView;
    }

    @Override
    public int getLayoutId() {
        // Replaces the base class layout with the zjke detail layout, from which onCreate looks up
        // viewPromotion.
        return R.layout.zjke_lecture_detail_activity;
    }
}
