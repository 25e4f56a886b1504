/*
 * Click handler that ignores every click. Its constructor discards the row it is given.
 */
package com.vallenix.truman.ui.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(EpisodeListItemView itemView) {
    }

    @Override
    public final void onClick(View v) {
        // nothing
    }
}
