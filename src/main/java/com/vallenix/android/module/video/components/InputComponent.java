/*
 * Shows an input bar for one text at a time: requestInput opens it with a length cap and a
 * callback, and the send button closes it and hands the trimmed text to that callback once.
 */
package com.vallenix.android.module.video.components;

import android.app.Activity;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.vallenix.android.module.video.R;

import unnamed.OrientationListener;
import unnamed.ViewUtils;

/**
 * The text input at the bottom of the player: asks for a text of at most a given length and hands
 * it on when sent; hidden again after sending.
 */
public class InputComponent implements OrientationListener {
    public interface InputCallback {
        void onInput(String text);
    }

    private final ViewGroup container;
    private final EditText editText;
    private InputCallback callback;

    public InputComponent(Activity activity, Window window, ViewGroup container) {
        this.container = container;
        // Attached straight into container, which requestInput shows and send and
        // onOrientationChanged hide.
        View view = LayoutInflater.from(activity).inflate(R.layout.video_input, container, true);
        editText = view.findViewById(R.id.video_input_text);
        view.findViewById(R.id.video_input_send).setOnClickListener(v -> send());
        container.setVisibility(View.GONE);
    }

    public void requestInput(int maxLength, InputCallback callback) {
        this.callback = callback;
        // The filter caps typed and pasted text at maxLength characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setText("");
        container.setVisibility(View.VISIBLE);
        editText.requestFocus();
    }

    private void send() {
        String text = editText.getText().toString().trim();
        container.setVisibility(View.GONE);
        ViewUtils.hideSoftInput(editText);
        // Blank input is dropped: "  hi " is delivered as "hi", while "   " calls nothing.
        if (callback != null && !text.isEmpty()) {
            callback.onInput(text);
        }
        // Cleared so a second send without a new requestInput delivers nothing.
        callback = null;
    }

    @Override
    public void onOrientationChanged(int newState) {
        // Hides the bar but keeps the callback until the next requestInput replaces it.
        container.setVisibility(View.GONE);
    }
}
