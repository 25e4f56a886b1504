/*
 * Lists the user's PK record in a RecyclerView, one row per Record: the day, wins out of PKs
 * played, and coins won. The list is fetched once in onCreate from PkApi on the io scheduler. The
 * response arrives on the main thread, where it replaces records and refreshes the adapter, and an
 * empty list shows the no-data view. Each row's binding is carried on the item view's tag from
 * creation to binding.
 */
package com.vallenix.android.zjpk.record;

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
import com.vallenix.android.zjpk.databinding.ZjpkRecordActivityBinding;
import com.vallenix.android.zjpk.databinding.ZjpkRecordItemRecyclerBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainScheduler;
import unnamed.PkApi;
import unnamed.Schedulers;

/**
 * The user's PK record, a line a day: PKs won of those played, and the coins won.
 */
public class ZJPkRecordActivity extends BaseActivity {

    /** One day of PKs. */
    public static class Record extends BaseData {
        /**
         * Shown exactly as received; no date parsing happens here.
         */
        public String date;
        public int sumCount;
        public int winCount;
        /**
         * Coins won that day; the row prefixes it with "+" only when it is above zero.
         */
        public int reward;
    }

    @ViewBinding
    public ZjpkRecordActivityBinding binding;
    /**
     * Backing list for the adapter, filled only by the single response in onCreate.
     */
    private final List<Record> records = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ZJPkRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.back.setOnClickListener(v -> finish());
        binding.content.setLayoutManager(new LinearLayoutManager(this));
        binding.content.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ZjpkRecordItemRecyclerBinding item = ZjpkRecordItemRecyclerBinding.inflate(getLayoutInflater(), parent, false);
                // onBindViewHolder reads this tag back, so both must keep using it.
                item.getRoot().setTag(item);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ZjpkRecordItemRecyclerBinding item = (ZjpkRecordItemRecyclerBinding) holder.itemView.getTag();
                Record record = records.get(position);
                item.time.setText(record.date);
                // For example, 3 wins out of 5 gives "胜3场/共5场".
                item.winCount.setText(String.format("胜%d场/共%d场", record.winCount, record.sumCount));
                item.reward.setText("粉币");
                item.rewardCount.setText(String.valueOf(record.reward));
                // A reward of 0 shows "0" with no sign, because the label is emptied instead of
                // showing "+".
                item.addLabel.setText(record.reward > 0 ? "+" : "");
            }

            @Override
            public int getItemCount() {
                return records.size();
            }
        });
        PkApi.get().getRecords().subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<List<Record>>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<List<Record>> rsp) {
                        records.clear();
                        // getData() must return a non-null list for addAll.
                        records.addAll(rsp.getData());
                        binding.content.getAdapter().notifyDataSetChanged();
                        // The no-data view shows only when the response list is empty.
                        binding.noData.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
