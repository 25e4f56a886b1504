/*
 * Labeled text-input row configured from XML attributes. init inflates the layout, binds the
 * @ViewId fields through Injector and copies the styled attributes into fields. It then calls
 * setupViews, which subclasses may extend, to apply them. A focus listener on the input switches
 * the section divider between the normal and focused colors, taken from two overridable methods.
 * Divider colors go through the theme plugin, and applyTheme restores the unfocused color.
 */
package com.vallenix.android.uni.ui.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.StringUtil;
import unnamed.Styleable;

public class RichInputCell extends FbLinearLayout {
    @ViewId(R.id.text_label)
    protected TextView labelView;

    @ViewId(R.id.divider_label)
    protected TextView labelDivider;

    @ViewId(R.id.text_input)
    protected EditText inputView;

    @ViewId(R.id.divider_section)
    protected View sectionDivider;

    @ViewId(R.id.text_desc)
    protected TextView descView;

    private String labelText;
    private int labelResId;

    private String hintText;
    private String inputType;

    private String descText;

    private boolean showLabelDivider;
    private boolean inputEnabled;
    private int labelWidth;

    public RichInputCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RichInputCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichInputCell(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        inflater.inflate(R.layout.view_rich_input_cell, this, true);
        // Must run after inflating, since it fills the @ViewId fields from the views just added.
        Injector.inject(this, this);
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.RichInputCell, 0, 0);
        // Indices must match the attribute order in Styleable.RichInputCell. Booleans default to
        // true and the width to 0, which means no fixed width.
        labelText = array.getString(0);
        labelResId = array.getResourceId(1, 0);
        hintText = array.getString(4);
        inputType = array.getString(5);
        descText = array.getString(7);
        labelWidth = (int) array.getDimension(2, 0);
        showLabelDivider = array.getBoolean(3, true);
        inputEnabled = array.getBoolean(6, true);
        array.recycle();

        // setupViews runs only after all attributes are stored, so an override such as
        // LoginInputCell's sees the parsed values.
        setupViews();
        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSectionDividerColor(getDividerFocusedColorRes());
                } else {
                    setSectionDividerColor(getDividerColorRes());
                }
            }
        });
    }

    /**
     * The label and its divider appear if either label text or a background resource is given.
     */
    protected void setupViews() {
        if (labelWidth > 0) {
            labelView.setWidth(labelWidth);
        }
        if (StringUtil.isNotEmpty(labelText)) {
            labelView.setText(labelText);
            labelView.setVisibility(VISIBLE);
            labelDivider.setVisibility(VISIBLE);
        }
        if (labelResId != 0) {
            labelView.setBackgroundResource(labelResId);
            labelView.setVisibility(VISIBLE);
            labelDivider.setVisibility(VISIBLE);
        }
        setSectionDividerColor(getDividerColorRes());
        // Comes after the visibility steps, so a disabled label divider ends up INVISIBLE, keeping
        // its space, even when a label made it VISIBLE.
        if (!showLabelDivider) {
            labelDivider.setVisibility(INVISIBLE);
        }
        inputView.setHint(hintText);
        // Unlisted or missing types change nothing here, and "nick" only limits length to 12
        // characters. setFilters replaces earlier filters, so "phone" takes at most 11 digits and
        // "vericode" at most 6.
        if ("account".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if ("password".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if ("phone".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if ("vericode".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }else if("nick".equals(inputType)){
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        }
        inputView.setEnabled(inputEnabled);

        if (StringUtil.isNotEmpty(descText)) {
            descView.setText(descText);
            descView.setVisibility(VISIBLE);
        }
    }

    protected int getDividerColorRes() {
        return R.color.rich_input_divider;
    }

    protected int getDividerFocusedColorRes() {
        return R.color.rich_input_divider_focused;
    }

    final void setSectionDividerColor(int colorRes) {
        getThemePlugin().setSkinColor(sectionDivider, colorRes);
    }

    public EditText getInputView() {
        return inputView;
    }

    public String getInputText() {
        // Trims the text, so "  abc " yields "abc".
        return inputView.getText().toString().trim();
    }

    /**
     * A null input puts the caret at 0. Otherwise the caret moves to the end, e.g. index 5 after
     * "hello".
     */
    public final void setInputText(String input, boolean email) {
        inputView.setText(input);
        if (input == null) {
            inputView.setSelection(0);
        } else {
            inputView.setSelection(inputView.getText().length());
        }
    }

    public TextView getDescView() {
        return descView;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        // Re-applies the unfocused divider color after the base theme pass.
        getThemePlugin().setSkinColor(sectionDivider, getDividerColorRes());
    }
}
