/*
 * Shows a lecture's price, its buy button and live countdown tips, all driven by bindLecture from
 * the Lecture's paid flag and sales status. Status 0 uses the two-tip layout, with the stop-sale
 * countdown on top. Status 2 shows a start-sale countdown whose finish switches the view into the
 * on-sale state. All other states show a static tip. At most one CountDownTimer is kept in
 * saleTimer at a time. Detaching cancels it and sets saleTimerCancelled, so the next attach
 * rebinds boundLecture and restarts the timers with fresh remaining times.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Lecture;

import unnamed.AppUtils;

public class LectureDetailBottomView extends FbLinearLayout {
    @ViewId(R.id.lecture_detail_tip_top)
    TextView tipTopView;
    @ViewId(R.id.lecture_detail_tip_bottom)
    TextView tipBottomView;

    @ViewId(R.id.lecture_detail_buy)
    TextView buyBtn;
    @ViewId(R.id.lecture_detail_price)
    private TextView priceView;
    @ViewId(R.id.lecture_detail_rmb)
    TextView rmbView;

    @ViewId(R.id.lecture_detail_tip_bottom_single)
    private TextView singleTipBottomView;

    /**
     * One span instance, in the countdown colour, reused by both tip helpers; each helper attaches
     * it to a freshly built SpannableStringBuilder.
     */
    private ForegroundColorSpan timeColorSpan = new ForegroundColorSpan(resolveColor(R.color.lecture_count_down_time));
    private SpannableStringBuilder tipTopSpannable;
    private SpannableStringBuilder tipBottomSpannable;
    private CountDownTimer saleTimer;
    private Lecture boundLecture;
    /**
     * True only after onDetachedFromWindow cancelled a running timer; bindLecture clears it, so a
     * single attach triggers at most one rebind.
     */
    private boolean saleTimerCancelled;

    public LectureDetailBottomView(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // attachToRoot true places the layout's views inside this view; Injector.inject must run
        // after inflation so the @ViewId lookups find them.
        inflater.inflate(R.layout.adapter_lecture_detail_bottom, this, true);
        Injector.inject(this, this);
    }

    /**
     * hasStartDelayTimer true suppresses both the stop-sale and the start-sale timers, leaving the
     * labels fixed at the values computed here.
     */
    public final void bindLecture(final Lecture lecture, final boolean hasStartDelayTimer) {
        // Cancels the previous lecture's timer first; otherwise its ticks and onFinish would keep
        // rewriting this view with stale data after a rebind.
        if (saleTimer != null) {
            saleTimer.cancel();
            saleTimer = null;
        }
        saleTimerCancelled = false;
        boundLecture = lecture;
        // Formats to two decimals with the default locale, e.g. a price of 99.5 becomes "99.50".
        priceView.setText(String.format("%.2f", lecture.getPrice()));
        // The button is disabled when already paid or when the status is anything but 0; the paid
        // check is tested first in the chain below, so it wins over every status.
        if (lecture.isPaid() || lecture.getSalesStatus() != 0) {
            // 不可购买
            buyBtn.setEnabled(false);
            if (lecture.isPaid()) {
                setBuyButtonState(R.string.lecture_paid, R.drawable.btn_round_gary_white,
                        R.color.orange_default, R.color.orange_default);
            } else if (1 == lecture.getSalesStatus()) {
                setBuyButtonState(R.string.sale_status_end, R.drawable.btn_round_gary_white,
                        R.color.text_gray, R.color.orange_default);
            } else if (-1 == lecture.getSalesStatus()) {
                setBuyButtonState(R.string.sale_status_expired, R.drawable.btn_round_gary_white,
                        R.color.text_gray, R.color.orange_default);
            } else if (2 == lecture.getSalesStatus()) {
                setBuyButtonState(R.string.sale_status_prepared, R.drawable.btn_round_gray_white_dark,
                        R.color.text_white, R.color.orange_default);
            } else {
                setBuyButtonState(R.string.sale_status_unavailable, R.drawable.btn_round_semitransparent_yellow,
                        R.color.text_white_semitransparent, R.color.yellow_default_semitransparent);
            }
        } else {
            // 可购买
            buyBtn.setEnabled(true);
            setBuyButtonState(R.string.lecture_buy, R.drawable.btn_round_orange,
                    R.color.text_white, R.color.orange_default);
        }
        // twoTipsShown has to be set here, before the bottom-tip helpers further down, because
        // those helpers read it to pick the target view.
        if (lecture.getSalesStatus() == 0) {
            // 在售
            twoTips.setVisibility(View.VISIBLE);
            oneTip.setVisibility(View.GONE);
            twoTipsShown = true;

            // stop-sale countdown
            String timeText;
            // The gap is absolute, so a stop time already passed still yields a positive countdown
            // length.
            long gap = Math.abs(lecture.getStopSaleTime() - System.currentTimeMillis());
            // More than 86,400,000 ms (24 hours) uses the long format. For example, a gap of
            // 90,000,000 ms is formatted long, while 3,600,000 ms is formatted short.
            if (gap > 24 * 60 * 60 * 1000) {
                timeText = AppUtils.formatLongTime(lecture.getStopSaleTime() - System.currentTimeMillis());
            } else {
                timeText = AppUtils.formatShortTime(gap);
            }
            tipTopView.setText(getResources().getString(R.string.lecture_detail_timeout, timeText));
            // Colours timeText.length() characters starting at offset 4, which assumes
            // lecture_detail_timeout places the time at that position; a shorter string makes
            // setSpan throw.
            setTipTopSpanColor(4, timeText.length());
            if (!hasStartDelayTimer) {
                startStopSaleTimer(gap, lecture);
            }
        } else {
            twoTips.setVisibility(View.GONE);
            oneTip.setVisibility(View.VISIBLE);
            twoTipsShown = false;
        }
        if (lecture.getSalesStatus() == 0 && lecture.getStudentLimit() > 0) {
            // 在售且限制人数
            String text = String.valueOf(lecture.getStudentLimit() - lecture.getStudentCount());
            setTipBottomViewText(R.string.lecture_student_remaining, text);
            setTipBottomSpanColor(2, text.length());
        } else if (2 == lecture.getSalesStatus()) {
            // 未开售
            String startView;
            // This can be negative once the start time has passed; that value is then below the
            // threshold and goes to formatShortTime.
            long startTime = lecture.getStartSaleTime() - System.currentTimeMillis();
            if (startTime > 24 * 60 * 60 * 1000) {
                startView = AppUtils.formatLongTime(startTime);
            } else {
                startView = AppUtils.formatShortTime(startTime);
            }
            setTipBottomViewText(R.string.lecture_sale_time, startView);
            setTipBottomSpanColor(4, startView.length());

            if (!hasStartDelayTimer) {
                final long saleDelay = lecture.getStartSaleTime() - System.currentTimeMillis();
                // Runs for saleDelay + 2 ms with a 1 s tick. onTick only refreshes the label when
                // the delay started under 24 hours, so a long-format label stays as computed until
                // onFinish.
                saleTimer = new CountDownTimer(saleDelay + 2, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (saleDelay < 24 * 60 * 60 * 1000) {
                            String startText = AppUtils.formatShortTime(millisUntilFinished);
                            setTipBottomViewText(R.string.lecture_sale_time, startText);
                            setTipBottomSpanColor(4, startText.length());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // On finish, the view switches to the on-sale state itself, without a
                        // rebind; the button turns yellow rather than the orange used by
                        // bindLecture for status 0.
                        if (!lecture.isPaid()) {
                            buyBtn.setEnabled(true);
                            setBuyButtonState(R.string.lecture_buy, R.drawable.btn_round_yellow,
                                    R.color.text_white, R.color.yellow_default);
                        }

                        twoTips.setVisibility(View.VISIBLE);
                        oneTip.setVisibility(View.GONE);
                        twoTipsShown = true;

                        if (lecture.getStudentLimit() > 0) {
                            String endText = String.valueOf(lecture.getStudentLimit() - lecture.getStudentCount());
                            setTipBottomViewText(R.string.lecture_student_remaining, endText);
                            setTipBottomSpanColor(2, endText.length());
                        } else {
                            String endText = String.valueOf(lecture.getStudentCount());
                            setTipBottomViewText(R.string.lecture_paid_count, endText);
                            setTipBottomSpanColor(2, endText.length());
                        }

                        long stopTime = Math.abs(lecture.getStopSaleTime() - System.currentTimeMillis());
                        // Always uses the long format here, whatever the remaining time, unlike
                        // bindLecture, which picks between the long and short formats.
                        String timeText = AppUtils.formatLongTime(stopTime);
                        tipTopView.setText(getResources().getString(R.string.lecture_detail_timeout, timeText));
                        setTipTopSpanColor(4, timeText.length());
                        // Replaces saleTimer with the stop-sale timer, so a later detach or rebind
                        // cancels the timer that is actually running.
                        startStopSaleTimer(stopTime, lecture);
                    }
                }.start();
            }
        } else {
            // Covers status 0 without a student limit and every status except 2: shows the paid
            // count, e.g. "120" coloured from offset 2 for 3 characters.
            String endText = String.valueOf(lecture.getStudentCount());
            setTipBottomViewText(R.string.lecture_paid_count, endText);
            setTipBottomSpanColor(2, endText.length());
        }
    }

    // 购买按钮状态
    final void setBuyButtonState(int text, int background, int colorText, int colorPrice) {
        // The price and the currency symbol always share colorPrice, so they change colour
        // together.
        buyBtn.setText(text);
        buyBtn.setBackgroundResource(background);
        buyBtn.setTextColor(resolveColor(colorText));
        priceView.setTextColor(resolveColor(colorPrice));
        rmbView.setTextColor(resolveColor(colorPrice));
    }

    // 获取颜色值
    private int resolveColor(int id) {
        return getResources().getColor(id);
    }

    // 是否显示两个 tips
    boolean twoTipsShown = true;

    @ViewId(R.id.two_tips)
    ViewGroup twoTips;
    @ViewId(R.id.one_tip)
    ViewGroup oneTip;

    // 设置底部提示语（两行或单行布局）
    public void setTipBottomViewText(int id, String time) {
        // Writes to whichever bottom view the current twoTipsShown selects, filling the single
        // format argument of the string resource with time.
        if (twoTipsShown) {
            tipBottomView.setText(getResources().getString(id, time));
        } else {
            singleTipBottomView.setText(getResources().getString(id, time));
        }
    }

    /**
     * Rebuilds from the plain string, which drops any earlier span, then colours [start, start +
     * text); here text is a length, and the range must fit inside the string.
     */
    public void setTipTopSpanColor(int start, int text) {
        tipTopSpannable = new SpannableStringBuilder(tipTopView.getText().toString());
        tipTopSpannable.setSpan(timeColorSpan, start, start + text, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipTopView.setText(tipTopSpannable);
    }

    public void setTipBottomSpanColor(int start, int text) {
        // Must read the same view that setTipBottomViewText just wrote, so twoTipsShown must not
        // change between the two calls.
        tipBottomSpannable = new SpannableStringBuilder(twoTipsShown ?
                tipBottomView.getText().toString() : singleTipBottomView.getText().toString());
        tipBottomSpannable.setSpan(timeColorSpan, start, start + text, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (twoTipsShown) {
            tipBottomView.setText(tipBottomSpannable);
        } else {
            singleTipBottomView.setText(tipBottomSpannable);
        }
    }

    public final void startStopSaleTimer(long stopTime, final Lecture lecture) {
        final long gap = stopTime;
        // gap is the length at start; ticks refresh the label only when it was 24 hours or less,
        // matching the long/short split used in bindLecture.
        saleTimer = new CountDownTimer(stopTime + 2, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (gap <= 24 * 60 * 60 * 1000) {
                    String timeText = AppUtils.formatShortTime(millisUntilFinished);
                    tipTopView.setText(getResources().getString(R.string.lecture_detail_timeout, timeText));
                    setTipTopSpanColor(4, timeText.length());
                }
            }

            @Override
            public void onFinish() {
                twoTips.setVisibility(View.GONE);
                oneTip.setVisibility(View.VISIBLE);
                // Cleared before writing the tip, so the paid count lands in singleTipBottomView.
                twoTipsShown = false;

                String endText = String.valueOf(lecture.getStudentCount());
                setTipBottomViewText(R.string.lecture_paid_count, endText);
                setTipBottomSpanColor(2, endText.length());

                // A paid lecture keeps its paid button state; otherwise the button is disabled and
                // shows the expired label.
                if (!lecture.isPaid()) {
                    buyBtn.setEnabled(false);
                    setBuyButtonState(R.string.sale_status_expired,
                            R.drawable.btn_round_gary_white, R.color.text_gray, R.color.yellow_default);
                }
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds with hasStartDelayTimer false so both countdowns restart from the current time.
        if (saleTimerCancelled && boundLecture != null) {
            bindLecture(boundLecture, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is set only when a timer was actually running, so views without timers are not
        // rebound on attach.
        if (saleTimer != null) {
            saleTimer.cancel();
            saleTimer = null;
            saleTimerCancelled = true;
        }
    }

    public View getBuyBtn() {
        return buyBtn;
    }

}
