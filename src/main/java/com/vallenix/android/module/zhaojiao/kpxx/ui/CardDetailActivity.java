/*
 * Shows one recite book, loaded by the id passed in the intent, and starts practising its cards
 * from the study button. onCreate inflates the layout, registers the observer on the view model's
 * detail, and only then requests the detail. The observer fills in the title and card count and
 * arms the button only when the load succeeded and returned a book.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardBookDetailBean;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxCardDetailActivityBinding;

import unnamed.Resource;
import com.vallenix.android.zhaojiao.common.utils.Status;

/**
 * A recite book: its title, introduction and the number of its cards, loaded by the book's id;
 * its study button starts reciting the cards.
 */
public class CardDetailActivity extends BaseActivity {

    public static void launch(Context context, long bookId) {
        context.startActivity(new Intent(context, CardDetailActivity.class).putExtra("bookId", bookId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZjkpxxCardDetailActivityBinding binding = ZjkpxxCardDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backLeftImage.setOnClickListener(v -> finish());
        CardDetailViewModel viewModel = new ViewModelProvider(this).get(CardDetailViewModel.class);
        viewModel.cardDetail.observe(this, (Resource<CardBookDetailBean> data) -> {
            // Until such a result arrives, the study button has no listener, so a failed load
            // leaves it doing nothing.
            if (data.status == Status.Success && data.data != null && data.data.reciteBook != null) {
                binding.titleText.setText(data.data.reciteBook.title);
                binding.totalCardsText.setText(String.valueOf(data.data.totalCount));
                binding.studyText.setText("去学习");
                // Each successful delivery replaces the listener, so a tap uses the latest detail,
                // with 0 as the last argument.
                binding.studyText.setOnClickListener(v -> CardPractiseActivity.startPractiseByCards(this, data.data.cardExts,
                        data.data.reciteBook.id, data.data.todayStudyRate, 0));
            }
        });
        // The id defaults to 0 when the extra is missing.
        viewModel.loadBookDetail(getIntent().getLongExtra("bookId", 0));
    }
}
