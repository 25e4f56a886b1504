/*
 * Shows the quick-practice rules and starts the quick practice session. It fetches the practice
 * data with type 10, renders its remark as numbered lines, and keeps the fetched data in a field.
 * The prepare button later passes that data, together with exerciseType 10, to the practise route.
 */
package com.vallenix.android.mandarin.ui.exercise;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.mandarin.databinding.MandarinActivityLayoutQuickPrepareBinding;
import com.vallenix.android.mandarin.ui.introduce.data.IntroduceData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.ClickStatHelper;
import unnamed.MainScheduler;
import unnamed.MandarApi;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarHelper;
import unnamed.StatusBarUtils;
import unnamed.eye;

@Route("/mandarin/prepare")
public class QuickPrepareActivity extends BaseActivity {
    public MandarinActivityLayoutQuickPrepareBinding binding;
    public IntroduceData introduceData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        fetchIntroduceData();
        setListeners();
    }

    /**
     * Makes the status bar transparent with dark text, then moves the back button down by the
     * status bar height so it is not hidden under the bar.
     */
    public final void initView() {
        StatusBarHelper.setTransparent(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), 0);
        StatusBarHelper.setStatusBarTextDark(getWindow());
        binding = MandarinActivityLayoutQuickPrepareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.viewBack.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        binding.viewBack.setLayoutParams(layoutParams);
    }

    /**
     * The binding must already be inflated by initView, because onSuccess writes the rule text
     * into it.
     */
    public final void fetchIntroduceData() {
        MandarApi.getInstance().getIntroduceData(10)
                .C0(eye.b())
                .j0(MainScheduler.a())
                .subscribe(new ApiObserverCommon<BaseRsp<IntroduceData>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<IntroduceData> data) {
                        introduceData = data.getData();
                        if (introduceData != null && introduceData.remark != null) {
                            // Example: the remark "a\nb" becomes "1.a\n2.b\n", each line numbered
                            // and ending with a newline.
                            String[] arr = introduceData.remark.split("\n");
                            if (arr != null && arr.length > 0) {
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < arr.length; i++) {
                                    sb.append((i + 1) + ".");
                                    sb.append(arr[i] + "\n");
                                }
                                binding.viewPrepareRule.setText(sb.toString());
                            }
                        }
                    }
                });
    }

    public final void setListeners() {
        binding.viewPrepare.setOnClickListener(view -> {
            // introduceData stays null until the fetch succeeds, so an early click passes null,
            // and the practise screen then shows no questions.
            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .path("/mandarin/practise")
                    .param("exerciseType", 10)
                    .param("introduceData", introduceData)
                    .build();
            Router.getInstance().open(QuickPrepareActivity.this, request);
            // Finishing here removes this screen from the back stack, so the back button on the
            // practise screen does not return to it.
            finish();

            // 功能化埋点
            ClickStatHelper.trackClick(view, "tc_home_mandarin_fastest_ready");
        });
        binding.viewBack.setOnClickListener(v -> finish());
    }
}
