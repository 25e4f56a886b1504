/*
 * Shows the viewer's follow state: setFollow picks the followed or follow label and sets the
 * selected state to match, so the text and the look change together.
 */
package com.vallenix.android.moment.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vallenix.android.moment.R;

/** Shows whether the viewer follows a user. */
public class FollowButton extends TextView {
    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFollow(boolean follow) {
        setText(follow ? R.string.moment_followed : R.string.moment_follow);
        setSelected(follow);
    }
}
