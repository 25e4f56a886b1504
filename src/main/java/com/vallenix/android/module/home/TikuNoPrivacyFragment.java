/*
 * Exercise tab content used before privacy agreement: a full-window web page. onCreateView wraps a
 * new FbWebView in a FrameLayout, onViewCreated loads the URL and installs a back handler on the
 * host activity. That handler steps back through web history and schedules its own re-registration
 * each time it runs.
 */
package com.vallenix.android.module.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.webview.FbWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TikuNoPrivacyFragment extends BaseFragment {
    /**
     * Computed once at class load from the environment flag and app name, so switching
     * environments later does not change it.
     */
    public static final String url = String.format("https://spa.%s/tiku-mobile/list?app=%s",
            FbAppConfig.getInstance().isTestEnv() ? "test-site.example" : "site.example", FbAppConfig.getInstance().getAppName());

    public FbWebView webView;

    /**
     * Returns true when web history consumed the back press; false lets the host activity handle
     * it.
     */
    public boolean handleBackPressed() {
        final WebView fRef = webView;
        // 每次返回处理后重新注册
        fRef.post(new Runnable() {
            @Override
            public void run() {
                registerBackHandler();
            }
        });

        if (fRef.canGoBack()) {
            fRef.goBack();
            return true;
        }
        return false;
    }

    public final void registerBackHandler() {
        if (getHostActivity() != null) {
            getHostActivity().setOnBackPressedListener(this::handleBackPressed);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(getContext());
        view.setFitsSystemWindows(true);

        webView = new FbWebView(getContext());
        view.addView(webView);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);

        registerBackHandler();
    }
}
