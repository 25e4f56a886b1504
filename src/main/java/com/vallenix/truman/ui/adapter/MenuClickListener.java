/*
 * Forwards taps on an episode row's menu icon to the EpisodeActionListener, with the icon and its
 * row position. Without a listener nothing happens.
 */
package com.vallenix.truman.ui.adapter;

import android.view.View;

import unnamed.EpisodeActionListener;

public final class MenuClickListener implements View.OnClickListener {
    private EpisodeListItemView itemView;
    private EpisodeActionListener listener;

    public MenuClickListener(EpisodeListItemView itemView, EpisodeActionListener listener) {
        this.itemView = itemView;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            // the menu icon's tag holds the item position
            int position = (Integer)itemView.menuIcon.getTag();
            listener.onMenuClick(itemView.menuIcon, position);

        }
    }
}
