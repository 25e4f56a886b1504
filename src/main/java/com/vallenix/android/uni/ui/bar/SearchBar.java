/*
 * Search box bar: init inflates search_bar, finds the text input, the delete button and the action
 * button, and wires them. Typing updates whether the delete button shows. Enter or the search key
 * submits the trimmed text to the listener after hiding the soft keyboard, the delete button
 * clears the input, and the action button forwards to the listener. The bar's background follows
 * the input's focus, and getSearchContent supplies the trimmed query for both submitting and the
 * delete check.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.SearchBarListener;
import unnamed.ToastUtil;

public class SearchBar extends FbLinearLayout {
    /**
     * May stay null; the key and action handlers check it before calling.
     */
    SearchBarListener listener;

    EditText input;
    private View deleteButton;
    private View actionButton;

    public SearchBar(Context context) {
        super(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(SearchBarListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing if called before init has found the input.
     */
    public void setFocus() {
        if (input != null) {
            input.requestFocus();
        }
    }

    /**
     * Trims surrounding whitespace, so an input of three spaces yields an empty string. input is
     * not null-checked here, so this needs init to have run.
     */
    public String getSearchContent() {
        return input.getText().toString().trim();
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.search_bar, this, true);
        input = (EditText)findViewById(R.id.textInput);
        deleteButton = findViewById(R.id.imageDelete);
        actionButton = findViewById(R.id.btnAction);

        // Swaps the background of the whole bar, not the input's, between the focused and normal
        // drawables.
        input.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setBackgroundResource(R.drawable.search_bar_background_focused);
                } else {
                    setBackgroundResource(R.drawable.search_bar_background_normal);
                }
            }
        });

        input.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up event submits, so one key press triggers one search and not a
                // second one on key-down.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH
                            || keyCode == KeyEvent.KEYCODE_ENTER) {
                        String searchContent = getSearchContent();
                        // Empty or whitespace-only input shows a tip toast and consumes the key
                        // without calling the listener.
                        if (TextUtils.isEmpty(searchContent)) {
                            ToastUtil.showToast(R.string.tip_empty_search_keyword);
                            return true;
                        }
                        // With no listener the key is still consumed, but nothing is searched and
                        // the keyboard stays up.
                        if (listener != null) {
                            InputMethodManager imm = (InputMethodManager) getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);

                            listener.onSearch(searchContent);
                        }
                        return true;
                    }
                }
                // Other keys and key-down events return false so the EditText handles them
                // normally.
                return false;
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each change so the delete button tracks the text; whitespace-only text
                // counts as empty and hides the button.
                updateDeleteVisibility();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires the text watcher, which hides the button; the following call
                // repeats the same check directly.
                input.setText("");
                updateDeleteVisibility();
            }
        });
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick();
                }
            }
        });

        // Sets the starting delete visibility for whatever text the input holds after inflation.
        updateDeleteVisibility();
    }

    void updateDeleteVisibility() {
        if (TextUtils.isEmpty(getSearchContent())) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

}
