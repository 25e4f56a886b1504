/*
 * A three-button radio group for choosing the reading font size. When the checked button changes,
 * the listener logs the choice and the screen density through EventLogger, then reports 16, 19 or
 * 22 to the delegate. setDefaultFontSize maps a size back to a button. Because check fires the
 * same listener when the selection changes, it also logs and notifies the delegate. The buttons
 * are themed once during construction and again on each applyTheme call.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.zhaojiao.R;

import unnamed.AppEnvironment;
import unnamed.AppUtils;
import unnamed.EventLogger;
import unnamed.FontSizeDelegate;
import unnamed.Themeable;
import unnamed.ThemePlugin;

public class FontBar extends RadioGroup implements Themeable {
    @ViewId(R.id.small_font_btn)
    private RadioButton smallBtn;
    @ViewId(R.id.medium_font_btn)
    private RadioButton mediumBtn;
    @ViewId(R.id.large_font_btn)
    private RadioButton largeBtn;

    /**
     * Must be set before any button becomes checked, including through setDefaultFontSize, because
     * the listener calls it directly.
     */
    FontSizeDelegate delegate;

    public FontBar(Context context) {
        super(context);
        init(context);
    }

    public FontBar(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_font_bar, this);
        // Binds the three buttons from their view ids; it runs after the inflate, so the
        // applyTheme call at the end of init finds the views.
        Injector.inject(this, this);
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Each branch logs three events and passes its size. An id that matches none of
                // the buttons, such as the -1 a RadioGroup sends when its selection is cleared,
                // does nothing.
                if (id == R.id.small_font_btn) {
                    EventLogger logger = EventLogger.getInstance();
                    logger.logEvent("浏览设置对话框", "小");
                    logger.logEvent("小字号", "字体大小", Integer.toString(16));
                    logger.logEvent("小字号", "屏幕密度", Float.toString(AppEnvironment.getInstance().getDisplayMetrics().density));

                    delegate.onFontSizeChanged(16);
                } else if (id == R.id.medium_font_btn) {
                    EventLogger logger = EventLogger.getInstance();
                    logger.logEvent("浏览设置对话框", "中");
                    logger.logEvent("中字号", "字体大小", Integer.toString(19));
                    logger.logEvent("中字号", "屏幕密度", Float.toString(AppEnvironment.getInstance().getDisplayMetrics().density));

                    delegate.onFontSizeChanged(19);
                } else if (id == R.id.large_font_btn) {
                    EventLogger logger = EventLogger.getInstance();
                    logger.logEvent("浏览设置对话框", "大");
                    logger.logEvent("大字号", "字体大小", Integer.toString(22));
                    logger.logEvent("大字号", "屏幕密度", Float.toString(AppEnvironment.getInstance().getDisplayMetrics().density));

                    delegate.onFontSizeChanged(22);
                }
            }
        });

        applyTheme();
    }

    public void setDelegate(FontSizeDelegate delegate) {
        this.delegate = delegate;
    }

    public void setDefaultFontSize(int fontSize) {
        // Only exactly 22 selects large and only 19 selects medium; any other value, e.g. 20 or 0,
        // falls back to small.
        if (fontSize == 22) { // large
            check(R.id.large_font_btn);
        } else if (fontSize == 19) { // medium
            check(R.id.medium_font_btn);
        } else { // small
            check(R.id.small_font_btn);
        }
    }

    @Override
    public final void applyTheme() {
        getThemePlugin().apply(smallBtn, R.color.selector_text_font_size);
        getThemePlugin().apply(mediumBtn, R.color.selector_text_font_size);
        getThemePlugin().apply(largeBtn, R.color.selector_text_font_size);
    }

    @Override
    public final boolean isThemeEnabled() {
        return AppUtils.supportsTheme((Object) getContext());
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
