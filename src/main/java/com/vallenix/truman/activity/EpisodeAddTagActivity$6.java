package com.vallenix.truman.activity;

import android.view.KeyEvent;
import android.view.View;

import unnamed.AddedTag;

/**
 * The delete key on an empty input works on the last added tag in two steps. The first press marks
 * it with " ×" and the second removes it.
 */
final class EpisodeAddTagActivity$6 implements View.OnKeyListener {

    private EpisodeAddTagActivity activity;

    EpisodeAddTagActivity$6(EpisodeAddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // ACTION_DOWN is checked so one press acts once, not again on key up. Returning false
        // otherwise lets normal text deletion go through.
        final boolean shouldDeleteTag =
                activity.tagEditView.getEditableText().toString().length() == 0 &&
                activity.addedTags.size() > 0 && event.getAction() == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_DEL;
        if (shouldDeleteTag) {
            // delete key on empty input: remove the last tag if it is selected, else select it
            final AddedTag tag = activity.addedTags.get(activity.addedTags.size() - 1);
            if (tag.textView.isActivated()) {
                activity.removeTag(tag.name);
            } else {
                activity.clearSelection();
                tag.textView.setText(tag.name + " \u00d7");
                tag.textView.setActivated(true);
            }
        }
        return shouldDeleteTag;
    }
}
