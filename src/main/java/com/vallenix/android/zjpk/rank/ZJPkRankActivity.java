/*
 * Shows the PK ranking by wins in a RecyclerView backed by the items list. Two tabs choose today's
 * list (type 0) or this week's (type 1), and the week is loaded first. Each tap calls load, which
 * marks the tab selected at once and asks PkApi for that ranking on the io scheduler. The response
 * arrives on the main thread, where it replaces items, refreshes the adapter and fills the no-data
 * view and the user's own place and win count. Each row's view binding is stored as the item
 * view's tag when the row is created and read back when it is bound.
 */
package com.vallenix.android.zjpk.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zjpk.databinding.ZjpkRankActivityBinding;
import com.vallenix.android.zjpk.databinding.ZjpkRankItemRecyclerBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainScheduler;
import unnamed.PkApi;
import unnamed.Schedulers;

/**
 * The PK ranking by wins, of today or of this week, with the user's own place.
 */
public class ZJPkRankActivity extends BaseActivity {

    /** A ranking: its lines in order and the user's own line. */
    public static class RankData extends BaseData {
        /**
         * Rows are bound by position in this order, and their rank numbers are shown as received
         * rather than recomputed.
         */
        public List<RankItem> ranks;
        /**
         * The user's own line, shown apart from the list; load treats it as unranked when it is
         * null or its rank is 0.
         */
        public RankItem mine;
    }

    public static class RankItem extends BaseData {
        public int userId;
        public String nickname;
        public String headUrl;
        /**
         * The place number; rows with rank 3 or lower show the medal.
         */
        public int rank;
        public int winCount;
    }

    @ViewBinding
    public ZjpkRankActivityBinding binding;
    /**
     * Shared by the adapter and load, and replaced as a whole on each response.
     */
    private final List<RankItem> items = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ZJPkRankActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.back.setOnClickListener(v -> finish());
        // The share button is hidden on this screen.
        binding.share.setVisibility(View.GONE);
        binding.content.setLayoutManager(new LinearLayoutManager(this));
        binding.content.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ZjpkRankItemRecyclerBinding item = ZjpkRankItemRecyclerBinding.inflate(getLayoutInflater(), parent, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item.getRoot()) {
                };
                // Storing the binding as the tag lets onBindViewHolder use a plain ViewHolder;
                // both methods rely on this tag.
                item.getRoot().setTag(item);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ZjpkRankItemRecyclerBinding item = (ZjpkRankItemRecyclerBinding) holder.itemView.getTag();
                RankItem rank = items.get(position);
                item.rankNum.setText(String.valueOf(rank.rank));
                item.nick.setText(rank.nickname);
                item.winCount.setText(String.valueOf(rank.winCount));
                item.winLabel.setText("胜");
                // INVISIBLE rather than GONE keeps the medal's space, so every row lines up. For
                // example, rank 3 shows the medal and rank 4 leaves the space empty.
                item.medal.setVisibility(rank.rank <= 3 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        binding.todayRank.setText("今日榜");
        binding.currWeekRank.setText("本周榜");
        binding.todayRank.setOnClickListener(v -> load(0));
        binding.currWeekRank.setOnClickListener(v -> load(1));
        // The week ranking is the one shown first.
        load(1);
    }

    /** Loads today's (0) or this week's (1) ranking. */
    private void load(int type) {
        // The tab's selection changes before any response arrives; if the request fails, the tab
        // stays selected over the previous list.
        binding.todayRank.setSelected(type == 0);
        binding.currWeekRank.setSelected(type == 1);
        PkApi.get().getRank(type).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<RankData>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<RankData> rsp) {
                        // Clearing before refilling means switching tabs never mixes the two
                        // lists; ranks must be non-null for addAll.
                        items.clear();
                        items.addAll(rsp.getData().ranks);
                        binding.content.getAdapter().notifyDataSetChanged();
                        // The no-data view shows only when ranks came back empty.
                        binding.noData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                        RankItem mine = rsp.getData().mine;
                        // Shows "未上榜" when mine is null or its rank is 0, and otherwise the
                        // number, for example "7" for rank 7.
                        binding.rankMine.setText(mine == null || mine.rank == 0 ? "未上榜" : String.valueOf(mine.rank));
                        // The win count falls back to 0 when mine is null.
                        binding.roundCount.setText(String.valueOf(mine == null ? 0 : mine.winCount));
                    }
                });
    }
}
