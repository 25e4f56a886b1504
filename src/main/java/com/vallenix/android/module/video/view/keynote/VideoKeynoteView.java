/*
 * Stores a keynote page index and page count and shows them as text.
 */
package com.vallenix.android.module.video.view.keynote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The lecture's keynote: the page the teacher is on, out of its pages.
 */
public class VideoKeynoteView extends TextView {
    private int pageIndex;
    private int pageCount;

    public VideoKeynoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPage(int pageIndex, int pageCount) {
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        // The index is zero-based but shown one-based, so index 2 of 10 reads 3/10; a count of 0
        // or less clears the text.
        setText(pageCount > 0 ? (pageIndex + 1) + "/" + pageCount : "");
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }
}
