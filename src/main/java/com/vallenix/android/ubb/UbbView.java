package com.vallenix.android.ubb;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows UBB text (question contents): tags such as [b]...[/b] or [p] are dropped, [br] breaks a
 * line, and the text between them is shown.
 */
public class UbbView extends AppCompatTextView {

    /** Hears of a tap on an element of the text (an image, for one); true when it handled it. */
    public interface ElementClickListener {
        boolean onClick(Object element, float x, float y);
    }

    private ElementClickListener elementClickListener;

    public UbbView(Context context) {
        super(context);
    }

    public UbbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUbb(String ubb) {
        setText(ubb == null ? "" : ubb.replaceAll("(?i)\\[br\\]|\\[/p\\]", "\n").replaceAll("\\[/?[a-zA-Z]+(=[^\\]]*)?\\]", "").trim());
    }

    public void setElementClickListener(ElementClickListener listener) {
        this.elementClickListener = listener;
    }
}
