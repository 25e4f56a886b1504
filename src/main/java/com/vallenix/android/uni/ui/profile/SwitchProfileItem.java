/*
 * Row of a label, which takes the remaining width, and a Switch. The Switch's change callback
 * forwards to the OnCheckListener. The byUser flag lets setChecked mark its own changes as not
 * made by the user.
 */
package com.vallenix.android.uni.ui.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;

/**
 * A profile row with its name (android:text) and a switch. The listener hears each change, and
 * whether the user made it or setChecked did.
 */
public class SwitchProfileItem extends LinearLayout {

    /**
     * checked is the new state; byUser is false only for changes made through setChecked.
     */
    public interface OnCheckListener {
        void onChecked(boolean checked, boolean byUser);
    }

    private final Switch switchView;
    private OnCheckListener listener;
    /**
     * True except during setChecked; the switch callback reads it, and that callback runs
     * synchronously inside switchView.setChecked.
     */
    private boolean byUser = true;

    public SwitchProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Reads only android:text from the XML attributes; the array is recycled once the text has
        // been read.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        TextView nameView = new TextView(context);
        nameView.setText(array.getText(0));
        nameView.setTextColor(getResources().getColor(R.color.profile_name));
        array.recycle();
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        switchView = new Switch(context);
        addView(switchView);
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Changes made before setCheckListener, or while the listener is null, go
                // unreported.
                if (listener != null) {
                    listener.onChecked(checked, byUser);
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        // Clears the flag around the call so the callback reports byUser false; setting the state
        // the switch already has fires no callback at all.
        byUser = false;
        switchView.setChecked(checked);
        byUser = true;
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }
}
