/*
 * Lists the user's marks in a container over the player, fetched from the server each time the
 * list is opened. init must run first, because it inflates the list, creates the adapter, wires
 * the item and close clicks, and starts the container hidden. show then reveals the container and
 * enqueues a request, and a successful reply goes through render, which refills the marks and the
 * adapter in matching order so that a tapped row's position indexes its mark. Turning to portrait
 * closes the list when portrait is not allowed.
 */
package com.vallenix.android.module.video.mark.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.components.InputComponent;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.MarkViewModel;
import unnamed.OrientationListener;
import unnamed.OrientationUtils;
import unnamed.BottomBarUi;

/**
 * The user's marks on the episode, by time, over the player; a tapped mark hands on its timing (ms).
 */
public class MarkListView implements OrientationListener {
    public interface OnMarkClickListener {
        void onMarkClick(long timing);
    }

    /**
     * Row labels indexed by mark.type; index 0 has an empty label, so a mark's type must fall in 0
     * to 3 or render throws.
     */
    private static final String[] TYPES = {"", "回看", "重点", "笔记"};
    private final ViewGroup container;
    private final boolean portraitAllowed;
    private final String keCourse;
    private final long episodeId;
    private final Long bizId;
    private final Integer bizType;
    private final OnMarkClickListener listener;
    /**
     * Kept in the same order as the adapter's rows, so a row's position is its index here.
     */
    private final List<MarkViewModel.Mark> marks = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public MarkListView(ViewGroup container, boolean portraitAllowed, String keCourse, long episodeId, Long bizId,
            Integer bizType, InputComponent inputComponent, OnMarkClickListener listener, Runnable onClose) {
        this.container = container;
        this.portraitAllowed = portraitAllowed;
        this.keCourse = keCourse;
        this.episodeId = episodeId;
        this.bizId = bizId;
        this.bizType = bizType;
        this.listener = listener;
    }

    public void init() {
        // With attach true this returns the container, and the lookups below search within it.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.video_mark_list, container, true);
        ListView list = view.findViewById(R.id.mark_list);
        adapter = new ArrayAdapter<>(container.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        // A tap hands on the mark's timing through the listener without closing the list.
        list.setOnItemClickListener((parent, item, position, id) -> listener.onMarkClick(marks.get(position).timing));
        view.findViewById(R.id.mark_list_close).setOnClickListener(v -> container.setVisibility(View.GONE));
        // The list starts hidden; only show makes it visible.
        container.setVisibility(View.GONE);
    }

    public void show() {
        // The container becomes visible before the reply arrives, so the previous rows show until
        // render replaces them, and every call fetches the list again.
        container.setVisibility(View.VISIBLE);
        MarkViewModel.Api.create().list(keCourse, episodeId, bizId, bizType).enqueue(new Callback<BaseRsp<List<MarkViewModel.Mark>>>() {
            @Override
            public void onResponse(Call<BaseRsp<List<MarkViewModel.Mark>>> call, Response<BaseRsp<List<MarkViewModel.Mark>>> response) {
                // A response with no body, which Retrofit gives for an HTTP error, or one with no
                // data leaves the rows as they were without a message; only a failed call reaches
                // onFailure and its short toast.
                if (response.body() != null && response.body().getData() != null) {
                    render(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseRsp<List<MarkViewModel.Mark>>> call, Throwable t) {
                Toast.makeText(container.getContext(), "标记加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The whole list is replaced, never merged, so a mark removed on the server also disappears
     * here.
     */
    private void render(List<MarkViewModel.Mark> data) {
        marks.clear();
        marks.addAll(data);
        adapter.clear();
        for (MarkViewModel.Mark mark : marks) {
            // Timing is in milliseconds and is cut to whole seconds: 95400 ms becomes 95. The
            // content is appended after two spaces only when it is non-empty.
            adapter.add(BottomBarUi.Renderer.time((int) (mark.timing / 1000)) + "  " + TYPES[mark.type]
                    + (mark.content == null || mark.content.isEmpty() ? "" : "  " + mark.content));
        }
    }

    @Override
    public void onOrientationChanged(int newState) {
        // The list is only ever closed here; turning back to landscape does not reopen it.
        if (!portraitAllowed && !OrientationUtils.isLandscape(newState)) {
            container.setVisibility(View.GONE);
        }
    }
}
