package com.vallenix.android.app.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a back button that closes the screen, and the title in the middle.
 */
public class TitleBar extends FrameLayout {

    /** Told when the image button at the right is tapped. */
    public interface Listener {
        void onRightClick();
    }

    private final TextView backView;
    private final TextView titleView;
    private TextView rightView;
    private Callback callback;
    private android.widget.ImageView rightImageView;
    private Listener listener;
    private BackListener backListener;

    /** Asked first when the back button is tapped; true when it took the tap. */
    public interface BackListener {
        boolean onBack();
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backView = new TextView(context);
        backView.setText("‹");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        backView.setGravity(Gravity.CENTER);
        backView.setContentDescription("返回");
        backView.setOnClickListener(v -> {
            if (backListener != null && backListener.onBack()) {
                return;
            }
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF3C464F);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Hears a tap on the bar's right button. */
    public static class Callback {
        public void onRightClick() {
        }
    }

    /** Shows a right button with the text; a tap on it goes to the callback set. */
    public void setRightText(CharSequence text) {
        if (rightView == null) {
            rightView = new TextView(getContext());
            rightView.setGravity(Gravity.CENTER);
            rightView.setPadding(32, 0, 32, 0);
            rightView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onRightClick();
                }
            });
            addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }
        rightView.setText(text);
    }

    public TextView getRightView() {
        return rightView;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public TextView getBackView() {
        return backView;
    }

    /** The image button at the right (hidden until shown), such as a share button. */
    public android.widget.ImageView getRightImgageView() {
        if (rightImageView == null) {
            rightImageView = new android.widget.ImageView(getContext());
            rightImageView.setImageResource(com.vallenix.android.zhaojiao.R.drawable.zjpk_icon_share_miniapp);
            rightImageView.setContentDescription("分享");
            rightImageView.setVisibility(GONE);
            rightImageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRightClick();
                }
            });
            int size = (int) (48 * getResources().getDisplayMetrics().density);
            addView(rightImageView, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        return rightImageView;
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows or hides the right button (the text one), once it has been given. */
    public void showRightButton(boolean show) {
        if (rightView != null) {
            rightView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /** Who hears a tap on the right button; null nobody. */
    public void setTitleBarDelegate(Callback callback) {
        setCallback(callback);
    }
}
