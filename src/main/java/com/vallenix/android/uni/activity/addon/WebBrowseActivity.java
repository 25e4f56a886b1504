package com.vallenix.android.uni.activity.addon;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;

/**
 * Shows the web page of the "url" extra under a title bar; setupViews lets a screen adjust its
 * views before the page loads.
 */
public class WebBrowseActivity extends BaseActivity {
    @ViewId(R.id.title_bar)
    protected BackBar titleBar;
    @ViewId(R.id.web_view)
    protected WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_browse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.setWebViewClient(new WebViewClient());
        setupViews();
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    protected void setupViews() {
    }
}
