/*
 * Draws a scratch-off card: the cover drawable sits under a grey overlay bitmap with a hint text.
 * Touch points, given in screen coordinates, erase round strokes from that overlay. Setup happens
 * once, in the first measure pass with a non-zero height. The card is split into square cells of
 * brush size to track coverage. Once over 30% of the cells are touched, the overlay stops being
 * drawn and the callback is told the card is revealed.
 */
package com.vallenix.android.uni.lotterycard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.vallenix.android.zhaojiao.R;

import unnamed.DeviceInfo;
import unnamed.LotteryCardCallback;

public class LotteryCardView extends ImageView {
    /**
     * Both the stroke width and the edge of a coverage cell are one tenth of the screen width; a
     * 1080 px screen gives 108 px.
     */
    private final int brushSize = DeviceInfo.screenWidth / 10;
    private final int textSize = DeviceInfo.screenWidth / 15;
    private Canvas canvas = null;
    private Path path = null;
    private Paint pathPaint = null;
    private Paint textPaint = null;
    private Bitmap bitmap = null;
    /**
     * False before the first touch and after clearScratch, so the next point opens a new sub-path
     * with moveTo instead of curving from a stale point.
     */
    private boolean pathStarted = false;
    public boolean scratchEnabled = false;
    private boolean finished = false;

    private int lastX;
    private int lastY;

    /**
     * The card is split into brushSize squares, and scratchedCells marks each square touched at
     * least once; cellsPerRow turns a column and row into an index.
     */
    private int cellCount = 0;
    private int scratchedCount = 0;
    private int cellsPerRow = 0;
    private boolean[] scratchedCells;

    private LotteryCardCallback callback;
    private Drawable coverDrawable;

    public LotteryCardView(Context context) {
        super(context);
    }

    public LotteryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LotteryCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLotteryCardCallback(LotteryCardCallback lotteryCardCallback) {
        this.callback = lotteryCardCallback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Setup waits for a measure pass with a real height, and runs only once.
        if (this.getHeight() == 0 || this.bitmap != null) {
            return;
        }

        // The drawable saved by setImageDrawable is displayed only here, through the superclass,
        // beneath the overlay bitmap.
        super.setImageDrawable(coverDrawable);

        this.path = new Path();
        this.bitmap = Bitmap.createBitmap(
                (int)getResources().getDimension(R.dimen.lotterycard_view_width),
                (int)getResources().getDimension(R.dimen.lotterycard_view_height),
                Bitmap.Config.ARGB_8888);

        pathPaint = new Paint();
        pathPaint
                .setFlags(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(brushSize);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        // DST_IN keeps the destination scaled by the source alpha, and alpha 0 makes every pixel
        // under the stroke fully transparent, exposing the image below.
        pathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        pathPaint.setAlpha(0);

        canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFDCDDDD);

        textPaint = new Paint();
        textPaint.setColor(0xFF797979);
        textPaint.setTextSize(textSize);
        // The hint starts two text sizes left of centre and drops half a text size below the
        // middle line, so it sits roughly in the centre.
        canvas.drawText(getResources().getString(R.string.try_to_scrape_lotterycard_desc), this.getWidth()/2 - textSize * 2, this.getHeight()/2 + textSize/2, textPaint);

        // The +1 covers a partial last column and row. A width of 600 with brushSize 108 gives
        // 600/108+1 = 6 cells per row. A height of 400 gives 4 rows, for 24 cells.
        cellsPerRow = this.getWidth() / brushSize + 1;
        cellCount = cellsPerRow * (this.getHeight() / brushSize + 1);
        scratchedCells = new boolean[cellCount];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!finished) {
            if (this.canvas != null) {
                // Strokes go into the persistent bitmap, so erased pixels stay erased even after
                // the path is reset. Once finished, the overlay is no longer drawn and the whole
                // image shows.
                this.canvas.drawPath(path, pathPaint);
                canvas.drawBitmap(bitmap, 0, 0, null);
            }
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        coverDrawable = drawable;
    }

    public final void clearScratch() {
        // Ends the current stroke so the next touch starts afresh; already erased pixels are not
        // restored.
        this.path.reset();
        this.pathStarted = false;
    }

    public final void onScratch(int action, int x, int y) {
        if (!scratchEnabled) {
            return;
        }
        // Treats the card as centred on the screen: a point is accepted only if it lies within
        // half the card's width and half its height of the screen centre.
        boolean containsOrigin = Math.abs(x - DeviceInfo.screenWidth / 2) <= getWidth()/2
                && Math.abs(y - DeviceInfo.screenHeight / 2) <= getHeight()/2;
        if (!containsOrigin) {
            clearScratch();
            return;
        }
        // Called for every accepted event, not only the first.
        callback.onCardScratched();
        // Convert screen coordinates to coordinates relative to the top left corner of the card.
        x -= (DeviceInfo.screenWidth - getWidth()) / 2;
        y -= (DeviceInfo.screenHeight - getHeight()) / 2;
        if (!finished
                && !scratchedCells[x / brushSize + cellsPerRow * (y / brushSize)]) {
            scratchedCells[x / brushSize + cellsPerRow * (y / brushSize)] = true;
            scratchedCount++;
            // Fires once, when the count of distinct marked cells passes 30%. With 24 cells the
            // threshold is 7.2, so the 8th new cell reveals the card.
            if (scratchedCount > cellCount * 0.3f) {
                finished = true;
                callback.onCardRevealed();
            }
        }
        if (action == MotionEvent.ACTION_MOVE && pathStarted) {
            // The previous point serves as the control point and the new point as the end,
            // smoothing the stroke between events.
            this.path.quadTo(lastX, lastY, x, y);
        } else {
            pathStarted = true;
            this.path.moveTo(x, y);
        }
        lastX = x;
        lastY = y;
        // postInvalidate lets this method be called from a non-UI thread as well.
        postInvalidate();
    }
}
