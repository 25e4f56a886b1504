package com.vallenix.android.uni.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.fragment.dialog.ShareDialogFragment;
import com.vallenix.android.uni.ui.bar.ReportBar;
import com.vallenix.android.uni.util.ShareAgent;
import com.vallenix.android.zhaojiao.R;

import unnamed.ReportBarListener;
import unnamed.ShareCallback;

/**
 * A report page: its layout (getLayoutId) with a report bar whose share item opens the share
 * dialog, the dialog's choices going to createShareCallback. The screen hears of the fragment in
 * FbActivity.onFragmentCreated, also when the fragment is restored.
 */
public abstract class BaseReportFragment extends Fragment {
    @ViewId(R.id.report_bar)
    protected ReportBar reportBar;

    protected ShareCallback shareCallback;
    private ShareAgent shareHelper;

    protected abstract int getLayoutId();

    /**
     * What the share dialog's choices do; null when the report cannot be shared.
     */
    protected abstract ShareCallback createShareCallback();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof FbActivity) {
            ((FbActivity) getActivity()).onFragmentCreated(this, savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Injector.inject(this, view);
        reportBar.setDelegate(new ReportBarListener() {
            @Override
            public void onShare() {
                showShareDialog();
            }
        });
    }

    protected final ShareAgent getShareHelper() {
        if (shareHelper == null) {
            shareHelper = new ShareAgent();
        }
        return shareHelper;
    }

    /**
     * Where shared links say they come from.
     */
    protected String getShareSource() {
        return "android_report";
    }

    protected void showShareDialog() {
        ShareCallback callback = createShareCallback();
        if (callback == null || !(getActivity() instanceof FbActivity)) {
            return;
        }
        ShareDialogFragment dialog = ((FbActivity) getActivity()).dialogManager.showDialog(ShareDialogFragment.class, new Bundle());
        if (dialog != null) {
            dialog.shareHandler = callback;
        }
    }

    /**
     * Shown while a report loads; cancelling it closes the report screen.
     */
    public static class LoadingReportDialog extends ProgressDialogFragment {
        @Override
        protected String getMessage() {
            return getString(R.string.report_loading);
        }
    }
}
