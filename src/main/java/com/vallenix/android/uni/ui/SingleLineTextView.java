/*
 * A one-line TextView that, when its text is too wide, shortens only the body and keeps the prefix
 * and suffix whole. The three-argument setText stores all three parts and the one-argument setText
 * stores only the body. After the normal measure, onMeasure rebuilds the shown text from the
 * stored parts when it does not fit.
 */
package com.vallenix.android.uni.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.TextEllipsizer;

public class SingleLineTextView extends TextView {

    private String prefix;
    private String body;
    private String suffix;

    public SingleLineTextView(Context context) {
        super(context);
        configureSingleLine();
    }

    public SingleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSingleLine();
    }

    public SingleLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSingleLine();
    }

    private void configureSingleLine() {
        setSingleLine(true);
    }

    /**
     * Prefix and suffix keep their earlier values, so onMeasure still puts them around this body
     * if shortening is needed.
     */
    public void setText(String body) {
        super.setText(body);
        this.body = body;
    }

    public void setText(String prefix, String body, String suffix) {
        super.setText(prefix + body + suffix);
        this.prefix = prefix;
        this.body = body;
        this.suffix = suffix;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width sets no limit to fit, so no shortening happens.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            Paint paint = getPaint();
            float contentWidth = paint.measureText(getText().toString());
            if (contentWidth > measuredWidth) {
                // Null parts, as after only the one-argument setText, count as empty.
                if (this.prefix == null) {
                    this.prefix = "";
                }
                if (this.suffix == null) {
                    this.suffix = "";
                }
                float prefixWidth = paint.measureText(this.prefix);
                float suffixWidth = paint.measureText(this.suffix);
                // The text size stands in as the room kept for the ellipsis.
                float ellipsize = paint.getTextSize();
                // Example: a measured width of 300 with prefix 40 and suffix 60 leaves 200, and
                // with text size 30 the body goes to TextEllipsizer.ellipsize with width 200. If
                // only 20 were left, which is less than 30, the view shows nothing.
                float width = measuredWidth - prefixWidth - suffixWidth;
                if (Float.compare(width, ellipsize) >= 0) {
                    String bodyString = TextEllipsizer.ellipsize(this.body, width, ellipsize);
                    // This goes straight to TextView's setText, so body keeps the unshortened text.
                    super.setText(this.prefix + bodyString + this.suffix);
                } else {
                    super.setText("");
                }
            }
        }
    }
}
