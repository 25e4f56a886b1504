/*
 * Draws a challenge month grid: onDraw first paints rounded bars behind runs of days, then the
 * current-month day numbers on top. Its state comes through the ChallengeCalendar setters: start
 * date, end date and signed days. Bars cover days in the start–end window up to the delegate's
 * current day. Days from the first to the last sign day get one bar color, and later days before
 * today get another. Today shows as a badge, signed past days use the selected text paint, and the
 * start and end days carry a labeled tag bitmap. Both bitmaps are decoded on first use and
 * recycled on detach.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;
import com.vallenix.android.ui.haibin.calendarview.Calendar;
import com.vallenix.android.ui.haibin.calendarview.MonthView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChallengeCalendar;
import unnamed.DimenUtil;

public class ChallengeMothView extends MonthView implements ChallengeCalendar {
    /**
     * Shared by the start and end tags; decoded on first need and decoded again if recycled.
     */
    public Bitmap markBitmap;
    public Bitmap todayBitmap;

    /**
     * drawRangeBars compares every current-month day against both dates, so set them before the
     * first draw.
     */
    public Calendar endDate;
    public Calendar startDate;

    public Paint rangePaint = new Paint();
    public Paint todayTextPaint = new Paint();
    public Paint markTextPaint = new Paint();

    /**
     * drawRangeBars treats the first and last entries as the signed span, so entries must be in
     * ascending date order.
     */
    public List<Calendar> signDays = new ArrayList<>();

    /**
     * Half the size of the today badge and of each bar's height; also the bars' corner radius.
     */
    public float circleRadius;
    public float markOffsetX;
    public float markOffsetY;
    public float markTextOffsetY;

    public ChallengeMothView(Context context) {
        super(context);

        DimenUtil.dpToPx(4);
        circleRadius = DimenUtil.dpToPx(15);
        markOffsetX = DimenUtil.dpToPx(5);
        markOffsetY = DimenUtil.dpToPx(8);
        markTextOffsetY = DimenUtil.dpToPx(9.5f);

        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);

        rangePaint.setAntiAlias(true);
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setColor(0xfffef4ef);

        todayTextPaint.setAntiAlias(true);
        todayTextPaint.setTextAlign(Paint.Align.CENTER);
        todayTextPaint.setTextSize(DimenUtil.spToPx(14));
        todayTextPaint.setColor(Color.WHITE);

        markTextPaint.setAntiAlias(true);
        markTextPaint.setTextSize(DimenUtil.spToPx(10));
        markTextPaint.setColor(0xfffdfeff);
        markTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onLoopStart(int cx, int cy) {

    }

    /**
     * Draws nothing; this class's own draw path calls only onLoopStart and onDrawText.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Integer division: a 145-wide cell puts the center 72 from its left edge.
        int cx = x + mItemWidth / 2;
        Paint paint;
        if (isSelected) {
            paint = mSelectTextPaint;
        } else if (hasScheme) {
            if (calendar.isCurrentDay())
                paint = mCurDayTextPaint;
            else if (calendar.isCurrentMonth())
                paint = mSchemeTextPaint;
            else
                paint = mOtherMonthTextPaint;
        } else {
            if (calendar.isCurrentDay())
                paint = mCurDayTextPaint;
            else if (calendar.isCurrentMonth())
                paint = mCurMonthTextPaint;
            else
                paint = mOtherMonthTextPaint;
        }

        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Offset from cell center to baseline that centers the glyph box: ascent -20 and descent 5
        // give 25 / 2 - 5 = 7.5.
        float baselineY = (metrics.descent - metrics.ascent) / 2 - metrics.descent;
        float cy = y + mItemHeight / 2 + baselineY;
        // Resets fake bold on whichever shared paint was chosen, since the same paints serve every
        // cell.
        paint.setFakeBoldText(false);

        // Today takes precedence, so a signed today still shows the badge rather than the selected
        // text style.
        if (calendar.isCurrentDay()) {
            // Top-left of a square of side 2 * circleRadius centered in the cell; the bitmap is
            // drawn from here at its own pixel size.
            float left = x + mItemWidth / 2 - circleRadius;
            float top = y + mItemHeight / 2 - circleRadius;
            if (todayBitmap == null || todayBitmap.isRecycled()) {
                todayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zjsty_icon_challenge_today);
                Rect destRect = new Rect((int) left, (int) top, (int) (left + 2 * circleRadius), (int) (top + 2 * circleRadius));
            }
            canvas.drawBitmap(todayBitmap, left, top, mSelectedPaint);
            canvas.drawText("今", cx, cy, todayTextPaint);
        } else if (!isSelected && !calendar.isPreMonth()) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, paint);
        } else if (isSelected) {
            String text = String.valueOf(calendar.getDay());
            canvas.drawText(text, cx, cy, paint);
        }

        // The tag's left edge sits markOffsetX left of the cell center and markOffsetY above the
        // cell top, with the label centered over the bitmap width; if start equals end, the end
        // tag is drawn over the start tag.
        if (calendar.equals(startDate)) {
            if (markBitmap == null || markBitmap.isRecycled()) {
                markBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zjsty_bg_mark);
            }
            float left = x + mItemWidth / 2 - markOffsetX;
            float right = left + markBitmap.getWidth();
            canvas.drawBitmap(markBitmap, left, y - markOffsetY, mSelectedPaint);
            canvas.drawText("开始", (left + right) / 2, y + markTextOffsetY, markTextPaint);
        }

        if (calendar.equals(endDate)) {
            if (markBitmap == null || markBitmap.isRecycled()) {
                markBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zjsty_bg_mark);
            }
            float left = x + mItemWidth / 2 - markOffsetX;
            float right = left + markBitmap.getWidth();
            canvas.drawBitmap(markBitmap, left, y - markOffsetY, mSelectedPaint);
            canvas.drawText("结束", (left + right) / 2, y + markTextOffsetY, markTextPaint);
        }
    }

    @Override
    public void onPreviewHook() {
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (markBitmap != null && !markBitmap.isRecycled()) {
            markBitmap.recycle();
        }
        if (todayBitmap != null && !todayBitmap.isRecycled()) {
            todayBitmap.recycle();
        }
    }

    @Override
    public void setCalendarStartLine(Calendar calendar) {
        startDate = calendar;
    }

    @Override
    public void setCalendarDeadLine(Calendar calendar) {
        endDate = calendar;
    }

    @Override
    public void setSignedToday() {

    }

    @Override
    public void setSignDays(List<Calendar> data) {
        if(data != null && data.size() > 0) {
            signDays.addAll(data);
        }
    }

    @Override
    public void draw(Canvas canvas, Calendar calendar, int i, int j, int k) {
        // Column offset includes the side padding; rows start at y 0 with no vertical padding.
        int x = j * mItemWidth + mDelegate.getCalendarPadding();
        int y = i * mItemHeight;

        onLoopStart(x, y);

        boolean isSelected = false;
        // 今天及以前的签到日按选中样式绘制
        if(signDays.contains(calendar) && calendar.compareTo(mDelegate.getCurrentDay()) <= 0) {
            isSelected = true;
        }

        // The scheme flag only affects paint choice for unselected days.
        onDrawText(canvas, calendar, x, y, calendar.hasScheme(), isSelected);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    public final void drawRangeBars(Canvas canvas) {
        // Seven equal columns after the side inset, using integer division: a width of 1080 with
        // mDelegate.getCalendarPadding() of 30 gives (1080 - 60) / 7 = 145.
        mItemWidth = (getWidth() - mDelegate.getCalendarPadding() * 2) / 7;

        // Walks mItems in row-major order, one item per cell, advancing even for skipped cells so
        // it stays aligned with the row and column.
        int calendarIndex = 0;
        for (int i = 0; i < mLineCount; i++) {
            int j;
            // Spans are kept per row, so a run crossing weeks gives one bar per row.
            int startSign = -1;
            int endSign = -1;
            int startAfterSign = -1;
            int endAfterSign = -1;

            for (j = 0; j < 7; j++) {
                Calendar calendar = mItems.get(calendarIndex);
                // Stops once the index passes into the trailing next-month cells.
                if (calendarIndex > mItems.size() - mNextDiff) {
                    return;
                }
                if(!calendar.isCurrentMonth()){
                    calendarIndex++;
                    continue;
                }

                // Only days inside the challenge window and not later than
                // mDelegate.getCurrentDay() can get a bar.
                if(calendar.compareTo(startDate) >= 0
                        && calendar.compareTo(endDate) <= 0
                        && calendar.compareTo(mDelegate.getCurrentDay()) <= 0) {

                    // Only the first and last sign days matter, so gaps between them are still
                    // covered. Example: window 1–30, today 8, signs 3–5 in a row for days 1–7:
                    // days 3–5 form the first span, 6–7 the second, and 1–2 get no bar.
                    if (signDays.size() > 0) {
                        Calendar firstSignDate = signDays.get(0);
                        Calendar lastSignDate = signDays.get(signDays.size() - 1);
                        if (calendar.compareTo(firstSignDate) >= 0 && calendar.compareTo(lastSignDate) <= 0) {
                            // 签到期间
                            if (startSign == -1) {
                                startSign = j;
                            }
                            if (endSign == -1 || endSign < j) {
                                endSign = j;
                            }
                        }
                        // Days after the last sign day and before mDelegate.getCurrentDay() form
                        // the second span, drawn in grey.
                        if (calendar.compareTo(lastSignDate) > 0 && calendar.compareTo(mDelegate.getCurrentDay()) < 0) {
                            if (startAfterSign == -1) {
                                startAfterSign = j;
                            }
                            if (endAfterSign == -1 || endAfterSign < j) {
                                endAfterSign = j;
                            }
                        }

                    } else if (calendar.compareTo(mDelegate.getCurrentDay()) < 0) {
                        if (startAfterSign == -1) {
                            startAfterSign = j;
                        }
                        if (endAfterSign == -1 || endAfterSign < j) {
                            endAfterSign = j;
                        }
                    }
                }

                // Drawn with the span collected so far; later columns widen it, so the last
                // drawing in the row covers the full span.
                if(startSign != -1) {
                    drawRangeBar(canvas, i, startSign, endSign, true);
                }
                if(startAfterSign != -1) {
                    drawRangeBar(canvas, i, startAfterSign, endAfterSign, false);
                }

                calendarIndex++;
            }
        }
    }

    public final void drawRangeBar(Canvas canvas, int i, int startIndex, int endIndex, boolean arrow) {
        // With width 145, padding 30 and radius 45, start column 2 gives left 290 + 30 + 72 - 45 =
        // 347 and end column 4 gives right 580 + 30 + 72 + 45 = 727.
        int left = (int) (startIndex * mItemWidth + mDelegate.getCalendarPadding() + mItemWidth / 2 - circleRadius);
        int right = (int) (endIndex * mItemWidth + mDelegate.getCalendarPadding() + mItemWidth / 2 + circleRadius);
        float top = i * mItemHeight + mItemHeight / 2 - circleRadius;
        float bottom = top + 2 * circleRadius;
        float rx = circleRadius;
        float ry = circleRadius;

        // The flag selects the signed-span color when true and the after-sign color when false.
        if (arrow) {
            rangePaint.setColor(0xfffef4ef);
        } else {
            rangePaint.setColor(0xfff5f3f2);
        }
        canvas.drawRoundRect(left, top, right, bottom, rx, ry, rangePaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Bars are painted first so the day numbers and badges land on top of them.
        drawRangeBars(canvas);
        drawDays(canvas);
    }

    //绘制每一天
    public final void drawDays(Canvas canvas) {
        // With no rows there are no cells to draw.
        if (mLineCount == 0) {
            return;
        }
        mItemWidth = (getWidth() - (mDelegate.getCalendarPadding() * 2)) / 7;
        // Runs before each pass so its paint setup holds for onDrawText().
        onPreviewHook();
        int d = 0;
        for (int i = 0; i < mLineCount; i += 1) {
            for (int j = 0; j < 7; j += 1) {
                Calendar calendar = mItems.get(d);
                // Same cutoff as drawRangeBars, so bars and numbers cover the same cells.
                if (d > mItems.size() - mNextDiff) {
                    return;
                }
                // Days outside the current month are left blank.
                if (calendar.isCurrentMonth()) {
                    draw(canvas, calendar, i, j, d);
                }
                d += 1;
            }
        }
    }
}
