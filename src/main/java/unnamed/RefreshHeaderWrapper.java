/*
 * Lets any View act as a refresh header. When the view itself implements RefreshHeader, every
 * callback is forwarded to it; otherwise the callbacks do nothing, onFinish returns 0 and
 * horizontal drag is reported as unsupported. getSpinnerStyle is the only method with logic of its
 * own, working out a style from the view's layout params and caching it in spinnerStyle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class RefreshHeaderWrapper implements RefreshHeader {

    /**
     * Cache for getSpinnerStyle; once non-null it is returned without rereading layout params, so
     * later changes to those params are not picked up.
     */
    public SpinnerStyle spinnerStyle;
    public View view;

    public RefreshHeaderWrapper(View view) {
        this.view = view;
    }

    @Override
    public void onInitialized(@NonNull RefreshLayout kernel, int height, int extendHeight) {
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).onInitialized(kernel, height, extendHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (view instanceof RefreshHeader) {
            return ((RefreshHeader) view).onFinish(layout, success);
        }
        return 0;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // A delegating view decides for itself, and its answer is not cached.
        if (view instanceof RefreshHeader) {
            return ((RefreshHeader) view).getSpinnerStyle();
        }
        if (spinnerStyle != null) {
            return spinnerStyle;
        }
        // Order for a plain view: an explicit spinnerStyle in SmartRefreshLayout params wins;
        // otherwise a height of 0 or MATCH_PARENT means Scale, and anything else, including
        // missing params, means Translate. Example: WRAP_CONTENT params with no style give
        // Translate.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof SmartRefreshLayout.LayoutParams) {
            // This may store null; the fallbacks below then overwrite it.
            spinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
            if (spinnerStyle != null) {
                return spinnerStyle;
            }
        }
        if (lp != null) {
            if (lp.height == 0
                    || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                return spinnerStyle = SpinnerStyle.Scale;
            }
        }
        return spinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    @NonNull
    public View getView() {
        return view;
    }

    @Override
    public void onMoving(float percent, int offset, int height, int extendHeight) {
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).onMoving(percent, offset, height, extendHeight);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).onStateChanged(refreshLayout, oldState, newState);
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).onHorizontalDrag(percentX, offsetX, offsetMax);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // False for a plain view, since nothing could handle the drag.
        return view instanceof RefreshHeader && ((RefreshHeader) view).isSupportHorizontalDrag();
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).onStartAnimator(refreshLayout, height, extendHeight);
        }
    }

    @Override
    public void onReleased(float percentX, int offsetX, int offsetMax, int extendRollMax) {
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).onReleased(percentX, offsetX, offsetMax, extendRollMax);
        }
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).setPrimaryColors(colors);
        }
    }
}
