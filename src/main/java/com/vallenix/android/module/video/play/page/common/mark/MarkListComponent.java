/*
 * Shows the user's marks on the replay as a vertical list of rows in the given container, which it
 * empties and takes over. It observes the marks LiveData of MarkViewModel, obtained through a
 * KeyedViewModelProvider, with the activity as lifecycle owner, so the list is rebuilt whenever a
 * new list is posted. Tapping a row hides the list, then opens the mark's note if it has one and
 * otherwise seeks the replay to the mark's position.
 */
package com.vallenix.android.module.video.play.page.common.mark;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.input.InputComponent;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflinePlayerView;

import java.util.List;

import unnamed.Consumer;
import unnamed.OrientationListener;
import unnamed.PlayerStatusListener;
import unnamed.KeyedViewModelProvider;

/**
 * The list of the user's marks on the replay: a mark goes to its position, a mark with a note
 * opens the note.
 */
public class MarkListComponent implements OrientationListener {
    private final FbActivity activity;
    private final ViewGroup container;
    private final LinearLayout list;
    private final Consumer<Long> onSeek;
    private final Consumer<String> onNote;

    public MarkListComponent(FbActivity activity, PlayerStatusListener playerState, String kePrefix, Episode episode,
                             ViewGroup container, OfflinePlayerView playerView, InputComponent inputComponent,
                             Consumer<Long> onSeek, Consumer<String> onNote) {
        this.activity = activity;
        this.container = container;
        this.onSeek = onSeek;
        this.onNote = onNote;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // A translucent black background keeps the white text readable over the video.
        list.setBackgroundColor(0xCC000000);
        container.removeAllViews();
        container.addView(list);
        // LiveData delivers only while the activity is at least started, and it hands over the
        // latest list on resume.
        new KeyedViewModelProvider(activity).get(MarkViewModel.class).marks.observe(activity, this::render);
    }

    private void render(List<MarkViewModel.Mark> marks) {
        // Every row is rebuilt on each update, since the posted list is the full set of marks.
        list.removeAllViews();
        for (MarkViewModel.Mark mark : marks) {
            TextView row = new TextView(activity);
            // For example, 125000 ms is 125 s, shown as 02:05; minutes are not capped, so 3725 s
            // shows as 62:05.
            long seconds = mark.videoPosition / 1000;
            row.setText(String.format("%02d:%02d %s", seconds / 60, seconds % 60,
                    mark.note != null ? mark.note : mark.type == 1 ? "难点" : "重点"));
            row.setTextColor(Color.WHITE);
            row.setPadding(32, 16, 32, 16);
            row.setOnClickListener(v -> {
                // The list closes first; a mark with a note opens the note and does not seek.
                hide();
                if (mark.note != null) {
                    onNote.accept(mark.note);
                } else {
                    onSeek.accept(mark.videoPosition);
                }
            });
            list.addView(row);
        }
    }

    public void show() {
        container.setVisibility(View.VISIBLE);
    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
