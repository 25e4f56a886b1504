package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallenix.android.common.activity.FbActivity;

/**
 * A web view client of a screen: pages open in the view itself, and a page that is loading shows
 * the given progress dialog (none when null).
 */
public class FbWebViewClient extends WebViewClient {
    private final FbActivity activity;
    private final Class<? extends androidx.fragment.app.DialogFragment> progressDialog;

    public FbWebViewClient(FbActivity activity, Class<? extends androidx.fragment.app.DialogFragment> progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (progressDialog != null) {
            activity.dialogManager.showDialog(progressDialog, null);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressDialog != null) {
            activity.dialogManager.dismissDialog(progressDialog);
        }
    }
}
