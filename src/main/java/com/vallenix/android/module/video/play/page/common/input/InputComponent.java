/*
 * Builds a text field with a send button and puts it in the given container, which it empties and
 * keeps hidden until asked for input. showInput sets a length limit and a send handler, clears the
 * text, shows the row and focuses it. A tap on send hands over the trimmed text and hides the row,
 * but only when there is text and a handler.
 */
package com.vallenix.android.module.video.play.page.common.input;

import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;

import unnamed.Consumer;
import unnamed.OrientationListener;

/**
 * A one-line input over the player's bottom: shown with a length limit, it hands the text on when
 * sent and closes.
 */
public class InputComponent implements OrientationListener {
    private final ViewGroup container;
    private final EditText editText;
    private Consumer<String> onSend;

    public InputComponent(FbActivity activity, Window window, ViewGroup container) {
        this.container = container;
        LinearLayout row = new LinearLayout(activity);
        // The row gets an opaque white background so the player underneath does not show through.
        row.setBackgroundColor(0xFFFFFFFF);
        editText = new EditText(activity);
        // A width of 0 with weight 1 lets the field take all the row's width that the send button
        // leaves.
        row.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(activity);
        send.setText("发送");
        // Padding is in pixels, so its size on screen varies with the device's density.
        send.setPadding(24, 16, 24, 16);
        send.setOnClickListener(v -> send());
        row.addView(send);
        // The component takes over the container, and any views already in it are removed.
        container.removeAllViews();
        container.addView(row);
        container.setVisibility(View.GONE);
    }

    /**
     * Each call replaces the previous handler, limit and text, so only the latest caller receives
     * the next send.
     */
    public void showInput(int maxLength, Consumer<String> onSend) {
        this.onSend = onSend;
        // setFilters replaces every filter the field had, so only this length limit applies.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setText("");
        container.setVisibility(View.VISIBLE);
        editText.requestFocus();
    }

    private void send() {
        String text = editText.getText().toString().trim();
        // Empty or whitespace-only text is ignored and the row stays open; before the first
        // showInput there is no handler, so a tap does nothing.
        if (text.isEmpty() || onSend == null) {
            return;
        }
        // The row is hidden before the handler runs, which lets the handler call showInput to open
        // it again.
        container.setVisibility(View.GONE);
        onSend.accept(text);
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
