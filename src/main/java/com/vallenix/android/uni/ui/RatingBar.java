/*
 * Wraps the platform rating bar and calls its rating a score: getScore and setScore pass straight
 * to getRating and setRating.
 */
package com.vallenix.android.uni.ui;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.OnScoreChangedListener;

/**
 * Five stars; the score is the number of stars chosen (0 to 5).
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getScore() {
        return getRating();
    }

    public void setScore(float score) {
        setRating(score);
    }

    public void setOnScoreChanged(final OnScoreChangedListener listener) {
        // Replaces any earlier listener. Every change is forwarded, whether the user or code made
        // it, because fromUser is ignored.
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(android.widget.RatingBar bar, float rating, boolean fromUser) {
                listener.onScoreChanged(rating);
            }
        });
    }
}
