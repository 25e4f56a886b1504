/*
 * Grid view that measures itself against a near-unbounded height limit, so it takes the height of
 * all its rows instead of a fixed window.
 */
package com.vallenix.android.uni.lotterycard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PostcardDisplayGridView extends GridView {

    public PostcardDisplayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // measure with an unbounded height so that every row is laid out
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)  
    {  
        // MeasureSpec keeps its mode in the top two bits, so the largest size is shifted right by
        // two to fit.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }

}
