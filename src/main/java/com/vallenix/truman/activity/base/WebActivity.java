/*
 * Hosts a JavaScript-enabled web view that loads the URL from the "url" intent extra and shows a
 * progress bar while pages load. Every navigation passes through shouldOverrideUrl, which
 * subclasses override to intercept URLs; the default false lets the web view load them itself.
 * Back walks the web view's history before finishing, and setTitle calls go to the title bar.
 */
package com.vallenix.truman.activity.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.ui.bar.BackAndFinishBar;

import unnamed.BackBarDelegate;
import unnamed.StatsLifecycle;

public class WebActivity extends BaseActivity {

    @ViewId(R.id.title_bar)
    private BackAndFinishBar titleBar;

    @ViewId(R.id.web_progress)
    protected ProgressBar progressView;

    @ViewId(R.id.webview)
    protected WebView webView;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_web_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // 设置webviewClient
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true here stops the web view from loading the URL.
                return WebActivity.this.shouldOverrideUrl(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // At each page start the bar resets to 0 and becomes visible; onProgressChanged
                // moves it, and onPageFinished hides it.
                progressView.setProgress(0);
                progressView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressView.setProgress(100);
                progressView.setVisibility(View.GONE);
            }
        });

        // 设置webChromeClient
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressView.setProgress(newProgress);
            }
        });

        titleBar.setDelegate(new BackBarDelegate() {
            @Override
            public boolean onClick() {
                finish();
                return true;
            }
        });

        String url = getIntent().getStringExtra("url");
        // A null or empty URL leaves the page blank and skips the page-enter stat.
        if (url == null || url.isEmpty()) {
            return;
        }
        String message = "loadUrl: " + url;
        StatsLifecycle.onPageEnter();
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    @Override
    public void setTitle(CharSequence title) {
        // title must not be null, since toString is called on it.
        titleBar.setTitle(title.toString());
    }

    @Override
    public void setTitle(int titleId) {
        titleBar.setTitle(getString(titleId));
    }
}
