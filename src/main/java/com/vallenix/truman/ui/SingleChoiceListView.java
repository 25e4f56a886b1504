package com.vallenix.truman.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import unnamed.OnChoiceChangedListener;

/**
 * Every constructor forces single-choice mode, whatever the XML attributes say.
 */
public class SingleChoiceListView extends ListView {
	
	private int checkedPosition = ListView.INVALID_POSITION;
	private OnChoiceChangedListener listener;

	public SingleChoiceListView(Context context) {
		super(context);
		setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	public SingleChoiceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	public SingleChoiceListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	public void setOnChoiceChangedListener(OnChoiceChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * Passing notify as false checks the item without updating the recorded position.
	 */
	public void setItemChecked(int position, boolean value, boolean notify) {
		super.setItemChecked(position, value);
		if (notify) {
 			notifyChoiceChanged(position);
		}
	}
	
	@Override
	public void setItemChecked(int position, boolean value) {
		super.setItemChecked(position, value);
		notifyChoiceChanged(position);
	}
	
	@Override
	public boolean performItemClick(View view, int position, long id) {
		boolean performed = super.performItemClick(view, position, id);
		// This reads the checked position after super has handled the click, because in
		// single-choice mode the click is what moves the check.
		notifyChoiceChanged(getCheckedItemPosition());
		return performed;
	}
	
	/**
	 * The position is recorded only while a listener is set and only when it differs from the last
	 * one recorded.
	 * The listener is then told it, unless the list has no row there (row 0 of an empty list).
	 */
	private void notifyChoiceChanged(int position) {
		if (listener != null && checkedPosition != position) {
			checkedPosition = position;
			if (position < getCount()) {
				listener.onChoiceChanged(position);
			}
		}
	}

}
