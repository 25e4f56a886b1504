/*
 * Click handler for an episode row that passes its episode to the EpisodeActionListener's
 * onEpisodeClick. A null listener makes clicks do nothing.
 */
package com.vallenix.truman.ui.adapter;

import android.view.View;

import com.vallenix.truman.data.Episode;

import unnamed.EpisodeActionListener;

public final class EpisodeClickListener implements View.OnClickListener {
    private Episode episode;
    private EpisodeActionListener listener;

    public EpisodeClickListener(EpisodeListItemView itemView, EpisodeActionListener listener, Episode episode) {
        this.listener = listener;
        this.episode = episode;
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onEpisodeClick(episode);
        }
    }
}
