/*
 * A horizontal page slider. A touch maps its x position to a page, moves a thumb and a page-number
 * label over that page, and reports the page to a listener when the finger lifts. PageSeekProgress
 * draws the filled track: this bar writes the current page into its progress field and reads its
 * max. onMeasure caches the widths the position math uses. startOffset and pageWidth are public
 * and are not assigned in this class, so the positions depend on whatever values they hold when
 * setPage runs.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.PageChangeListener;

public class PageSeekBar extends FbRelativeLayout {
    /**
     * -1 matches no page, so the first setPage call always repositions the thumb, even for page 0.
     */
    private int currentPage = -1;
    private PageChangeListener pageChangeListener;
    public int startOffset;
    public int progressWidth;
    /**
     * Keeps the last width chosen during a drag; later moves without drag reuse it when centring
     * the thumb.
     */
    private int thumbWidth;
    private int pageTextWidth;
    private int viewWidth;
    public float pageWidth;
    public PageSeekProgress progress;
    private ImageView thumbView;
    private TextView pageTextView;

    public PageSeekBar(Context context) {
        super(context);
    }

    public PageSeekBar(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public PageSeekBar(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected final void initView(Context context, LayoutInflater layoutinflater, AttributeSet attributeset) {
        super.initView(context, layoutinflater, attributeset);
        layoutinflater.inflate(R.layout.view_page_seekbar, this, true);

        progress = (PageSeekProgress) findViewById(R.id.progress_bar);
        thumbView = (ImageView) findViewById(R.id.image_thumb);
        pageTextView = (TextView) findViewById(R.id.text_page);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A cancelled gesture is not consumed and leaves the current page and the thumb where they
        // are.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }

        // Keep the touch point within the progress track
        float x = event.getX();
        // The same offset is trimmed at both ends of the view, so x is held between startOffset
        // and viewWidth - startOffset.
        int maxWidth = viewWidth - startOffset;
        if (x < startOffset) {
            x = startOffset;
        } else if (x > maxWidth) {
            x = maxWidth;
        }

        // With startOffset 20, progressWidth 200 and max 10, a touch at x 120 gives (100 / 200) *
        // 10 = 5; a touch left of the track gives 0.
        int page = Math.round(((x - startOffset) / progressWidth) * progress.getMax());
        // drag is false here, so the thumb keeps its current width while the finger moves.
        setPage(page, false);

        // The view updates on every move, but the listener hears only the page under the finger on
        // release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(page);
            }
        }

        return true;
    }

    public final void setPage(int page, boolean drag) {
        // A call with the current page returns at once, which also skips any drag resize asked for
        // with it.
        if (currentPage != page) {
            currentPage = page;
            progress.progress = page;
            progress.invalidate();

            // Centre of the page's slot: with pageWidth 10 and page 3, 10 * 3.5 = 35 px from the
            // start of the track.
            float pageCenter = pageWidth * (page + 0.5f);
            float thumbCenter = startOffset + pageCenter;
            RelativeLayout.LayoutParams thumbParam = (RelativeLayout.LayoutParams) thumbView.getLayoutParams();
            if (drag) {
                // During a drag the thumb is set to the slot width plus 8 px on each side, but
                // never below the drawable's intrinsic width; e.g. pageWidth 30 gives 46.
                thumbWidth = Math.round(pageWidth + 8 + 8);
                if (thumbWidth > thumbView.getDrawable().getIntrinsicWidth()) {
                    thumbParam.width = thumbWidth;
                } else {
                    thumbWidth = thumbView.getDrawable().getIntrinsicWidth();
                }
            }
            // Shifts the left margin back by half the thumb width so the thumb is centred on the
            // page.
            thumbParam.leftMargin = Math.round(thumbCenter - thumbWidth / 2);
            thumbView.setLayoutParams(thumbParam);

            RelativeLayout.LayoutParams textParam = (RelativeLayout.LayoutParams) pageTextView.getLayoutParams();
            textParam.leftMargin = Math.round(thumbCenter - pageTextWidth / 2);
            pageTextView.setLayoutParams(textParam);
            // Pages are shown 1-based. A label longer than three digits, from 1000 on, uses 12 dip
            // instead of 14 so it fits.
            String pageText = String.valueOf(page + 1);
            pageTextView.setText(pageText);
            if (pageText.length() <= 3) {
                pageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else {
                pageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here because the touch and positioning math reads these widths; until the first
        // measure they are 0.
        viewWidth = getMeasuredWidth();
        progressWidth = progress.getMeasuredWidth();
        pageTextWidth = pageTextView.getMeasuredWidth();
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        // Themes the track first, then the thumb drawable, and then the label's text color and
        // background.
        progress.applyTheme();
        getThemePlugin().apply(thumbView, R.drawable.icon_page_seekbar_thumb);
        getThemePlugin().apply(pageTextView, R.color.text_page_seek_dialog).apply((View) pageTextView, R.drawable.bg_page_seekbar_page);
    }
}
