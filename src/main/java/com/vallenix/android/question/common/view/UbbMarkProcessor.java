package com.vallenix.android.question.common.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrefUtils;

/**
 * The user's marks (highlighted ranges) on one text of a solution, kept under its key: selected text
 * gets a "标记" action that marks it, and the marks are painted whenever the text is shown.
 */
public class UbbMarkProcessor {

    public static final String PREF_FILE = "ubb_marks";
    private static final int MARK_COLOR = 0x66FFD54F;

    /** The key of one text's marks, e.g. "42_solution". */
    public static class MarkKey {
        public final String key;

        public MarkKey(String key) {
            this.key = key;
        }
    }

    private final Context context;
    private final MarkKey markKey;
    private String scope = "";

    public UbbMarkProcessor(Context context, MarkKey markKey) {
        this.context = context;
        this.markKey = markKey;
    }

    /** Keeps a member section's marks with the member's course and question. */
    public static void bindMarks(Context context, String memberKey, long questionId, UbbMarkProcessor processor) {
        processor.scope = memberKey + "/" + questionId + "/";
    }

    public String getKey() {
        return scope + markKey.key;
    }

    /** The marked ranges, each {start, end}, in the order they were made. */
    public List<int[]> getMarks() {
        List<int[]> marks = new ArrayList<>();
        String saved = PrefUtils.getString(PREF_FILE, getKey(), "");
        for (String range : saved.split(",")) {
            String[] ends = range.split("-");
            if (ends.length == 2) {
                marks.add(new int[]{Integer.parseInt(ends[0]), Integer.parseInt(ends[1])});
            }
        }
        return marks;
    }

    /** Marks the range [start, end); an empty range marks nothing. */
    public void addMark(int start, int end) {
        if (end <= start) {
            return;
        }
        String saved = PrefUtils.getString(PREF_FILE, getKey(), "");
        PrefUtils.put(PREF_FILE, getKey(), (saved.isEmpty() ? "" : saved + ",") + start + "-" + end);
    }

    /** Paints the marks on the view and lets its selected text be marked. */
    public void attach(UbbView view) {
        paint(view);
        view.setTextIsSelectable(true);
        view.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                menu.add(0, 1, 0, "标记");
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (item.getItemId() != 1) {
                    return false;
                }
                addMark(Math.min(view.getSelectionStart(), view.getSelectionEnd()),
                        Math.max(view.getSelectionStart(), view.getSelectionEnd()));
                paint(view);
                mode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    private void paint(UbbView view) {
        Spannable text = new SpannableString(view.getText());
        for (BackgroundColorSpan old : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
            if (old.getBackgroundColor() == MARK_COLOR) {
                text.removeSpan(old);
            }
        }
        for (int[] mark : getMarks()) {
            int end = Math.min(mark[1], text.length());
            if (mark[0] < end) {
                text.setSpan(new BackgroundColorSpan(MARK_COLOR), mark[0], end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(text);
    }
}
