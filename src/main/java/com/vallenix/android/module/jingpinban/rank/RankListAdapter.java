/*
 * Holds the row view holder shared by the rank lists. Daily report rows and challenge rows both go
 * through one bind that sets the place, the name and a formatted value, and colours the place by
 * rankScope.
 */
package com.vallenix.android.module.jingpinban.rank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.ChallengeRank;
import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;

/**
 * The rows of the rank lists.
 */
public final class RankListAdapter {

    /**
     * A row with the place, the name and the value ranked; places up to rankScope are marked.
     */
    public static class RankItemViewHolder extends RecyclerView.ViewHolder {
        private final int rankScope;
        private final TextView rankView;
        private final TextView nameView;
        private final TextView valueView;

        /** Holds a row already inflated, such as the user's own daily report row. */
        public RankItemViewHolder(ViewGroup row) {
            // Wraps a row that is already in the layout, with scope 0, so any place of 1 or more
            // gets the normal colour.
            this((View) row, 0);
        }

        public RankItemViewHolder(ViewGroup parent, int rankScope) {
            // Inflates a new row without attaching it; the RecyclerView attaches it.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_rank_list_item, parent, false), rankScope);
        }

        private RankItemViewHolder(View view, int rankScope) {
            super(view);
            this.rankScope = rankScope;
            rankView = view.findViewById(R.id.jpb_rank);
            nameView = view.findViewById(R.id.jpb_rank_name);
            valueView = view.findViewById(R.id.jpb_rank_value);
        }

        public void bindDailyReport(UserDailyReport report) {
            // The value text is the jpb_daily_report_value string filled with minutes studied and
            // questions done.
            bind(report.rank, report.nickName, itemView.getContext().getString(
                    R.string.jpb_daily_report_value, report.studyMinutes, report.questionCount));
        }

        public void bindChallengeRank(ChallengeRank rank) {
            // The value text is the challenge score string filled with the score.
            bind(rank.rank, rank.nickName, itemView.getContext().getString(R.string.jpb_challenge_score, rank.score));
        }

        private void bind(int rank, String name, String value) {
            rankView.setText(String.valueOf(rank));
            // Places up to rankScope take the top colour. With scope 3, places 1 to 3 are marked
            // and places from 4 on are not.
            rankView.setTextColor(itemView.getResources().getColor(
                    rank <= rankScope ? R.color.jpb_rank_top : R.color.jpb_rank_normal, null));
            nameView.setText(name);
            valueView.setText(value);
        }
    }
}
