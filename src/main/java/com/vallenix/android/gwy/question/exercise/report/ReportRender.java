package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
/**
 * Makes the view of one part of a report from its data; null shows nothing for it.
 */
public abstract class ReportRender<T> {
    protected final Context context;
    protected final LifecycleOwner owner;
    protected final ViewGroup parent;

    public ReportRender(Context context, LifecycleOwner owner, ViewGroup parent) {
        this.context = context;
        this.owner = owner;
        this.parent = parent;
    }

    public abstract View render(T data);
}
