/*
 * Holds the identifiers of the stroke page to draw and inflates the layout that contains the
 * StrokeView. onCreate copies the arguments into the public fields, so fragments made by
 * newInstance get the given room id and -1 for keynoteId, pageIndex and strokeId. StrokeLoader
 * carries a fragment reference; when its load succeeds it stores the strokes in that fragment and
 * redraws the view.
 */
package com.vallenix.truman.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Stroke;
import com.vallenix.truman.ui.StrokeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.StrokeLoadTask;

/**
 * 显示笔迹。
 */
public class StrokeFragment extends BaseFragment
{
    /**
     * 笔迹显示控件。
     */
    @ViewId(R.id.stroke_view)
    public StrokeView strokeView;

    /**
     * 资料类型。
     */
    public int type = 33;

    /**
     * 直播房间的 id。
     */
    public int roomId;

    /**
     * The episode whose room this is: the id the fragment was created with, before the room's own
     * id replaces roomId.
     */
    public int episodeId;

    /**
     * 资源。例如 pdf，ppt 等。
     */
    public int keynoteId;

    /**
     * 页索引。
     */
    public int pageIndex;

    /**
     * Id of the stroke set to load; -1 for fragments created through newInstance.
     */
    public long strokeId;

    /**
     * 笔迹。
     */
    public List<Stroke> strokes;

    /**
     * 创建 StrokeFragment。只保存 roomId，keynoteId、pageIndex 和 strokeId 均为 -1。
     *
     * @param roomId 直播房间 id.
     */
    public static StrokeFragment newInstance(int roomId, int keyNoteId, int pageIndex, long strokeId)
    {
        StrokeFragment strokeFragment = new StrokeFragment();
        Bundle strokeFragmentArgs = new Bundle();
        strokeFragmentArgs.putInt("roomId", roomId);
        strokeFragmentArgs.putInt("keynoteId", -1);
        strokeFragmentArgs.putInt("pageIndex", -1);
        strokeFragmentArgs.putLong("strokeId", -1);
        strokeFragment.setArguments(strokeFragmentArgs);
        return strokeFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            roomId = getArguments().getInt("roomId");
            // Copied once here, so episodeId keeps the creation-time value if roomId is changed
            // later.
            episodeId = roomId;
            keynoteId = getArguments().getInt("keynoteId");
            pageIndex = getArguments().getInt("pageIndex");
            strokeId = getArguments().getLong("strokeId");
        }
        // Starts empty, so strokes is non-null before any load succeeds.
        strokes = new ArrayList<Stroke>();
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_stroke, container, false);
    }

    public static final class StrokeLoader extends StrokeLoadTask
    {
        public StrokeLoader(StrokeFragment fragment, int type, int roomId, int keynoteId, int pageIndex, long strokeId)
        {
            super(type, roomId, keynoteId, pageIndex, strokeId);
            this.fragment = fragment;
        }

        /**
         * Reads fragment.strokeView, so a load must only succeed after the view has been bound;
         * the superclass handler runs before the fragment's list is replaced.
         */
        @Override
        protected final void onSuccess(Object data)
        {
            List<Stroke> strokes = (List<Stroke>) data;
            super.onSuccess(strokes);
            fragment.strokes = strokes;
            fragment.strokeView.setStrokes(fragment.strokes);
            // invalidate requests a redraw so the new strokes appear.
            fragment.strokeView.invalidate();
        }

        private StrokeFragment fragment;
    }
}
