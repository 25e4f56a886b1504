/*
 * Draws one answer option as a checkable button whose background and text colour follow its option
 * type (single, multi or judge) and its flags. The flags are wrong, half and excluded. Code in
 * this package sets index, optionType and those flags, then calls updateBackground and updateText.
 * setExcluded and applyTheme run both of them. Both resolve resources through the shared
 * ThemePlugin, so a theme change only needs applyTheme to redraw the button.
 */
package com.vallenix.android.uni.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckedTextView;

import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.OptionLabels;
import unnamed.OptionType;
import unnamed.Themeable;
import unnamed.ThemePlugin;
import unnamed.ToastUtil;

public class OptionItemButton extends CheckedTextView implements Themeable {

    /**
     * Computed once per class load and applied as bottom padding to every instance in initView.
     */
    private static final int paddingBottom = ToastUtil.dpToPx(2);

    /**
     * Position of the option. It picks the letter label for single and multi options. For judge
     * options, 0 means the "true" button and any other value means the "false" button.
     */
    int index;
    int optionType;
    boolean wrong = false;
    boolean half = false;
    boolean excluded;

    public OptionItemButton(Context context) {
        super(context);
        initView();
    }

    public OptionItemButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OptionItemButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        setPadding(0, 0, 0, paddingBottom);
    }

    /**
     * Resolution order for single and multi options is excluded, then wrong, then (multi only)
     * half, then the stateful selector. If optionType matches none of the three types,
     * backgroundId stays 0 and that value is still passed to setBackground.
     */
    void updateBackground() {
        int backgroundId = 0;
        if (optionType == OptionType.SINGLE) {
            if (isExcluded()) {
                backgroundId = R.drawable.option_btn_single_excluded;
            } else if (wrong) {
                backgroundId = R.drawable.option_btn_wrong;
            } else {
                backgroundId = R.drawable.selector_option_btn_single;
            }
        } else if (optionType == OptionType.MULTI) {
            if (isExcluded()) {
                backgroundId = R.drawable.option_btn_multi_excluded;
            } else if (wrong) {
                backgroundId = R.drawable.option_btn_multi_wrong;
            } else if (half) {
                backgroundId = R.drawable.option_btn_multi_half;
            } else {
                backgroundId = R.drawable.selector_option_btn_multi;
            }
        } else if (optionType == OptionType.JUDGE) {
            if (index == 0) {
                backgroundId = isExcluded() ? R.drawable.option_btn_true_excluded :
                        R.drawable.selector_option_btn_true;
            } else {
                backgroundId = (isExcluded()) ? R.drawable.option_btn_false_excluded :
                        R.drawable.selector_option_btn_false;
            }
        }
        getThemePlugin().setBackground(this, backgroundId);
    }

    void updateText() {
        // Judge buttons show no label and keep their current text colour; their look comes only
        // from the background drawables.
        if (optionType == OptionType.JUDGE) {
            setText("");
        } else {
            setText(OptionLabels.getLabel(index));
            int textColorId;
            if (isExcluded()) {
                textColorId = R.color.text_option_btn_excluded;
            } else if ((wrong || half)) {
                textColorId = R.color.text_option_btn_user;
            } else {
                textColorId = R.color.selector_text_option_button;
            }
            getThemePlugin().setTextColor(this, textColorId);
        }
    }

    /**
     * Computed live, so a button that later becomes checked or disabled stops reporting excluded
     * without the flag being cleared.
     */
    public final boolean isExcluded() {
        return isEnabled() && !isChecked() && excluded;
    }

    public void setExcluded(boolean excluded) {
        // Unchecking first means the stored flag reduces to isEnabled() && excluded, so marking an
        // option excluded also drops any selection on it.
        this.setChecked(false);
        this.excluded = isEnabled() && !isChecked() && excluded;
        updateBackground();
        updateText();
    }

    @Override
    public final void applyTheme() {
        updateBackground();
        updateText();
    }

    @Override
    public final boolean isAlive() {
        return AppUtils.isAlive((Object) getContext());
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
