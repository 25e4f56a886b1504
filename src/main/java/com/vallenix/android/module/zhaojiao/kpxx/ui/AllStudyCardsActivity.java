/*
 * Lists the card books of a subject and, when one is tapped, loads that book's detail and starts
 * practising its cards. The book list comes from a request made in onCreate; its success callback
 * refills books, which the adapter reads directly. A tap records the book's id in bookId and asks
 * the view model for the detail. The detail observer then starts practice with that id, but only
 * when the load succeeded with a non-empty card list.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardBookDetailBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.ReciteBookBrief;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxAllStudyCardsActivityBinding;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxStudyCardRecyclerItemBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.utils.Status;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiServiceProvider;
import unnamed.MainScheduler;
import unnamed.Resource;
import unnamed.Schedulers;
import unnamed.ViewModelProvider;

/**
 * The card books of a subject; picking one loads its cards and starts reciting them.
 */
public class AllStudyCardsActivity extends BaseActivity {

    @ViewBinding
    public ZjkpxxAllStudyCardsActivityBinding binding;
    /**
     * Shared by the adapter and the load callback. It is cleared on every successful load, so a
     * response with null data leaves the list empty.
     */
    public final List<ReciteBookBrief> books = new ArrayList<>();
    public CardDetailViewModel viewModel;
    /**
     * Written on each tap before the detail load starts. The detail observer reads it, so it
     * always holds the id of the most recent tap.
     */
    public int bookId;

    /**
     * The subject id travels as a long extra and is read back with 0 as the default.
     */
    public static void launch(Context context, long subjectId) {
        context.startActivity(new Intent(context, AllStudyCardsActivity.class).putExtra("subjectId", subjectId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.viewBackLeft.setOnClickListener(v -> finish());
        binding.viewCards.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps no state of its own: its items come from books, and its taps go to the
        // view model.
        binding.viewCards.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ZjkpxxStudyCardRecyclerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Binds the item layout again on the recycled view at each bind instead of keeping
                // the binding in the holder.
                ZjkpxxStudyCardRecyclerItemBinding item = ZjkpxxStudyCardRecyclerItemBinding.bind(holder.itemView);
                ReciteBookBrief book = books.get(position);
                item.cardName.setText(book.title);
                item.totalCard.setText(String.valueOf(book.pageCount));
                item.studyPersons.setText(String.valueOf(book.reciteCount));
                // The listener is set again on every bind, so a recycled row always points at the
                // book it currently shows.
                holder.itemView.setOnClickListener(v -> {
                    bookId = book.id;
                    viewModel.loadBookDetail(book.id);
                });
            }

            @Override
            public int getItemCount() {
                return books.size();
            }
        });
        viewModel = new ViewModelProvider(this).get(CardDetailViewModel.class);
        // Registered before any row exists, so it is in place before any tap can start a load. A
        // failed load, or a book without cards, starts nothing and shows nothing; the last
        // argument to practice is always 0 here.
        viewModel.cardDetail.observe(this, (Resource<CardBookDetailBean> data) -> {
            if (data.status == Status.Success && data.data != null && data.data.cardExts != null && !data.data.cardExts.isEmpty()) {
                CardPractiseActivity.startPractiseByCards(this, data.data.cardExts, bookId, data.data.todayStudyRate, 0);
            }
        });
        // onSuccess touches the views, so results are delivered on the main-thread scheduler
        // chained below.
        ApiServiceProvider.get().getBooks(getIntent().getLongExtra("subjectId", 0))
                .C0(Schedulers.b())
                .j0(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<List<ReciteBookBrief>>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<List<ReciteBookBrief>> rsp) {
                        books.clear();
                        if (rsp.getData() != null) {
                            books.addAll(rsp.getData());
                        }
                        // A full refresh, since the new list may differ from the old one in any
                        // way.
                        binding.viewCards.getAdapter().notifyDataSetChanged();
                    }
                });
    }
}
