package com.vallenix.truman.fragment;

import com.vallenix.truman.data.Stroke;

import java.util.List;

import unnamed.StrokeLoadTask;

public final class StrokeFragment$1 extends StrokeLoadTask
{
    public StrokeFragment$1(StrokeFragment fragment, int type, int roomId, int keynoteId, int pageIndex, long strokeId)
    {
        super(type, roomId, keynoteId, pageIndex, strokeId);
        this.fragment = fragment;
    }

    @Override
    protected final void onSuccess(Object data)
    {
        // The loaded list replaces fragment.strokes and goes to the view. invalidate forces a
        // redraw with the new strokes.
        List<Stroke> strokes = (List<Stroke>) data;
        super.onSuccess(strokes);
        fragment.strokes = strokes;
        fragment.strokeView.setStrokes(fragment.strokes);
        fragment.strokeView.invalidate();
    }

    private StrokeFragment fragment;
}
