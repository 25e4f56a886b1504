package com.vallenix.android.moment.post.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vallenix.android.business.moment.bean.Post;

/** A post's writer and when it was written. */
public class PostUserInfoView extends TextView {

    public PostUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void render(Post post) {
        setText(post.getNickName() + " · " + DateFormat.format("yyyy-MM-dd HH:mm", post.getCreatedTime()));
    }

    /** The writer in bold and the app's accent colour. */
    public void applyCustomStyle() {
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextColor(0xFF3C7CFC);
    }
}
