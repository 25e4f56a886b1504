/*
 * Draws a sideways normal-distribution chart of forecast scores, then reveals from the bottom up
 * the part at or below the user's own forecast, ending with a marker and a score label. setReport
 * parks the report as pending, and playAnimation promotes it, drops the cached bitmaps and
 * restarts the reveal. onDraw builds the curve and the user's area into off-screen bitmaps once
 * per report or theme. On each frame it clips the user's bitmap to animProgress pixels and posts
 * InvalidateRunnable until the progress passes animTarget.
 */
package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.uni.data.protal.SimpleUserReport;
import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.ReportAnimatable;
import unnamed.ReportChartUtils;
import unnamed.Themeable;
import unnamed.ThemePlugin;
import unnamed.ToastUtil;

public class ReportDistView extends View implements Themeable, ReportAnimatable {
    private static final int markerGap = ToastUtil.dpToPx(3);
    private static final int labelOffset = ToastUtil.dpToPx(50);

    private SimpleUserReport report;
    private SimpleUserReport pendingReport;
    private Bitmap totalBitmap;
    private Bitmap meBitmap;
    private Bitmap meMarkerBitmap;
    private float meX;
    private float meY;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ReportDistView(Context context) {
        super(context);
        initLayer();
    }

    public ReportDistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayer();
    }

    public ReportDistView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayer();
    }

    /**
     * Falls back to a software layer when AppUtils reports that hardware layers are not supported.
     */
    private void initLayer() {
        if (!AppUtils.supportsHardwareLayer()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Clears the current report so nothing is drawn until playAnimation runs; with anim false the
     * report waits as pending, which hasPendingAnimation reports.
     */
    public final void setReport(SimpleUserReport report, boolean anim) {
        this.report = null;
        this.pendingReport = report;

        if (anim) {
            playAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.report == null) {
            return;
        }

        // A null bitmap marks the cache as stale after a new report or theme change, so everything
        // below is rebuilt from the current size and colors.
        if (totalBitmap == null) {
            AppUtils.log(this, "report dist view total bitmap is null");
            SimpleUserReport r = this.report;
            int maxScore = r.getFullMark();
            float avgScore = (float) r.getForecastScore();
            float mean = (float) r.getAvgForecastScore();
            float sigma = (float) r.getSigma();

            int w = getWidth() - getPaddingLeft() - getPaddingRight();
            int h = getHeight() - getPaddingTop() - getPaddingBottom();
            int left = ReportChartUtils.marginLeft;
            int top = ReportChartUtils.marginTop;
            int right = w - ReportChartUtils.marginRight;
            int bottom = ReportChartUtils.marginBottom;
            Context context = getContext();
            final int forecast = (int) avgScore;

            totalBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(totalBitmap);

            int totalColor = AppUtils.getColor(context, R.color.report_dist_total);
            int meColor = AppUtils.getColor(context, R.color.report_dist_me);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(totalColor);

            cv.save();
            int bW = w - ReportChartUtils.marginLeft - ReportChartUtils.marginRight;
            int bH = h - ReportChartUtils.marginTop - ReportChartUtils.marginBottom;
            cv.translate(left, top);
            // Score runs vertically, with score i at (maxScore - i) * yUnit, so 0 is at the bottom
            // and the full mark at the top; for example, full mark 100 and bH 200 give yUnit 2 and
            // put score 60 at y 80.
            float yUnit = (float) bH / (float) maxScore;
            Path path = new Path();
            float[] v = ReportChartUtils.normalDistribution(maxScore, mean, sigma);
            // Scales the densities so the widest point of the curve spans 80% of the drawable
            // width.
            float mw = bW * 0.8f / ReportChartUtils.max(v);
            ReportChartUtils.scale(v, mw);
            // Starts at the bottom-left, follows the curve out to the right, and closes along the
            // left edge back to the top, filling the area under the curve.
            path.moveTo(0, bH);
            for (int i = 0; i <= maxScore; ++i) {
                path.lineTo(v[i], (maxScore - i) * yUnit);
            }
            path.lineTo(0, 0);
            cv.drawPath(path, paint);
            cv.restore();

            if (forecast >= 0) {
                meBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                cv = new Canvas(meBitmap);
                cv.save();
                cv.translate(left, top);
                paint.setColor(meColor);
                path.reset();
                path.moveTo(0, bH);
                // Uses the same outline cut off at the forecast score and closed straight back to
                // the left edge at that height, giving the area for scores up to the user's.
                for (int i = 0; i <= maxScore && i <= forecast; ++i) {
                    path.lineTo(v[i], (maxScore - i) * yUnit);
                }
                path.lineTo(0, (maxScore - forecast) * yUnit);
                cv.drawPath(path, paint);
                cv.restore();
            }

            if (forecast < 0) {
                meX = -1;
                meY = -1;
            } else {
                // Places the marker just right of the curve at the forecast height and lifts it by
                // its own height so it sits above that line; it is pulled left if it would run
                // past the right margin.
                meX = left + v[forecast] + markerGap;
                meY = top + (maxScore - forecast) * yUnit;
                int id = AppUtils.resolveResourceId(getContext(), R.drawable.dist_bg_me);
                Bitmap meMarker = meMarkerBitmap = BitmapFactory.decodeResource(getResources(), id);
                meY -= meMarker.getHeight();
                if (meX + meMarker.getWidth() > right) {
                    meX = right - meMarker.getWidth();
                }
                // Target and step are set here, so they are recalculated whenever the cache is
                // rebuilt.
                animStep = ReportChartUtils.animationStep(animTarget = bottom + forecast * yUnit);
                animDelay = ReportChartUtils.animationDelay(animStep, animTarget);
            }
        }

        canvas.drawBitmap(totalBitmap, 0, 0, paint);

        if (meMarkerBitmap != null) {
            // reveal the user's part from the bottom up, one step per frame
            canvas.save();
            // The clip keeps only the bottom animProgress pixels of the user's area, so that area
            // grows upward as the progress rises.
            canvas.clipRect(0, getHeight() - animProgress, getWidth(), getHeight());
            canvas.drawBitmap(meBitmap, 0, 0, paint);
            canvas.restore();

            // Until the progress passes the target, another frame is scheduled after animDelay;
            // after that, every draw shows the marker and label.
            if (animProgress <= animTarget) {
                postDelayed(invalidateTask, animDelay);
            } else {
                canvas.drawBitmap(meMarkerBitmap, meX, meY, paint);
                float labelX = meX + labelOffset;
                float labelSize = getResources().getDimension(R.dimen.text_normal);

                paint.setColor(AppUtils.getColor(getContext(), R.color.report_dist_me_text));
                paint.setTextSize(labelSize);
                String l = String.valueOf((int) report.getForecastScore()) + "分";
                Rect bounds = new Rect();
                paint.getTextBounds(l, 0, l.length(), bounds);
                // Centres the text horizontally in the part of the marker past labelOffset, and
                // vertically on the marker's middle.
                canvas.drawText(l, labelX + (meMarkerBitmap.getWidth() - labelOffset) / 2
                        - bounds.width() / 2, meY + meMarkerBitmap.getHeight() / 2 + bounds.height() / 2 - 2, paint);
            }
            animProgress += animStep;
        }
    }

    @Override
    public final void applyTheme() {
        if (this.report == null) {
            return;
        }

        // Dropping the bitmap makes onDraw rebuild both layers in the new theme colors;
        // animProgress is not reset, so a finished reveal shows at once.
        if (totalBitmap != null) {
            totalBitmap.recycle();
            totalBitmap = null;
        }

        invalidate();
    }

    @Override
    public final boolean isThemeEnabled() {
        return AppUtils.isThemeEnabled((Object) getContext());
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void playAnimation() {
        // Takes the pending report, so this must follow setReport; clearing the bitmaps and
        // progress makes the next draw rebuild the chart and restart the reveal.
        this.report = this.pendingReport;
        this.pendingReport = null;
        if (totalBitmap != null) {
            totalBitmap.recycle();
            totalBitmap = null;
        }
        meBitmap = null;
        meMarkerBitmap = null;
        animProgress = 0;
        invalidate();
    }

    @Override
    public final boolean hasPendingAnimation() {
        return this.pendingReport != null;
    }

    @Override
    public final int getAnimationDelay() {
        return 0;
    }

    private Runnable invalidateTask = new InvalidateRunnable(this);
    private int animDelay;
    private float animStep;
    private float animProgress;
    private float animTarget;
}
