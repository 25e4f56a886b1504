package com.vallenix.truman.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * On the keyboard's Done action, the trimmed input becomes a selected tag. Empty input and names
 * already added are ignored. Only Done is consumed.
 */
final class EpisodeAddTagActivity$5 implements TextView.OnEditorActionListener {

    private EpisodeAddTagActivity activity;

    EpisodeAddTagActivity$5(EpisodeAddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        final boolean returnPressed = actionId == EditorInfo.IME_ACTION_DONE;
        if (returnPressed) {
            final String tagName = activity.tagEditView.getEditableText().toString().trim();
            if (tagName.length() > 0 && activity.indexOfAddedTag(tagName) < 0) {
                activity.addTag(tagName, true, -1);
            }
        }
        return returnPressed;
    }
}
