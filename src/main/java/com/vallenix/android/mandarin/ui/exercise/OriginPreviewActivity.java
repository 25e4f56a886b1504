/*
 * Loads the introduce data for EXERCISE_TYPE and builds a preview from it. The remark lines become
 * a numbered notice list, and each chapter that has cards adds one part to the container, chosen
 * by the type of its first card. Tapping the top bar opens the practice route with the same
 * exercise type and the loaded data, then closes this screen. notices is the adapter's only data,
 * so showPaper must notify the adapter after changing it.
 */
package com.vallenix.android.mandarin.ui.exercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.mandarin.databinding.MandarinActivityLayoutOriginPreviewBinding;
import com.vallenix.android.mandarin.databinding.MandarinItemLineBinding;
import com.vallenix.android.mandarin.databinding.MandarinItemOriginCompositionBinding;
import com.vallenix.android.mandarin.databinding.MandarinLayoutOriginCompositionBinding;
import com.vallenix.android.mandarin.databinding.MandarinLayoutOriginParagraphBinding;
import com.vallenix.android.mandarin.databinding.MandarinLayoutOriginSyllableBinding;
import com.vallenix.android.mandarin.ui.introduce.data.ChapterData;
import com.vallenix.android.mandarin.ui.introduce.data.IntroduceData;
import com.vallenix.android.mandarin.ui.practise.data.SyllablePractiseData;
import com.vallenix.android.mandarin.ui.practise.widget.SyllableView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainScheduler;
import unnamed.MandarApi;
import unnamed.PractiseResultUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SchedulerProvider;

/**
 * Preview of the original-test paper: its notes, then each part (syllables, paragraph,
 * composition); the top bar starts the practice of the paper (any exercise type but 10, the quick
 * practice).
 */
@Route("/mandarin/origin")
public class OriginPreviewActivity extends BaseActivity {

    /**
     * Sent both to getIntroduceData and to the practice route, so the preview and the practice use
     * the same exercise type.
     */
    public static final int EXERCISE_TYPE = 20;

    public MandarinActivityLayoutOriginPreviewBinding binding;
    public IntroduceData introduceData;
    /**
     * Filled only by showPaper; the adapter reads it directly for its count and its rows.
     */
    public final List<String> notices = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MandarinActivityLayoutOriginPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewNoticeContent.setLayoutManager(new LinearLayoutManager(this));
        binding.viewNoticeContent.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(MandarinItemLineBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MandarinItemLineBinding line = MandarinItemLineBinding.bind(holder.itemView);
                // Positions count from zero but the shown numbers count from one: position 0 reads
                // 1.
                line.orderView.setText((position + 1) + ".");
                line.contentView.setText(notices.get(position));
            }

            @Override
            public int getItemCount() {
                return notices.size();
            }
        });
        binding.viewBack.setOnClickListener(v -> finish());
        binding.viewTop.setOnClickListener(v -> {
            // introduceData is passed as it stands, which is null if the tap comes before the
            // response or after one with no data.
            Router.getInstance().open(this, new RouteRequest.RouteRequestBuilder()
                    .path("/mandarin/practise")
                    .param("exerciseType", EXERCISE_TYPE)
                    .param("introduceData", introduceData)
                    .build());
            // The preview closes once the practice opens, so going back from the practice does not
            // return here.
            finish();
        });
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // showPaper changes views.
        MandarApi.getInstance().getIntroduceData(EXERCISE_TYPE)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<IntroduceData>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<IntroduceData> rsp) {
                        introduceData = rsp.getData();
                        if (introduceData != null) {
                            showPaper(introduceData);
                        }
                    }
                });
    }

    public final void showPaper(IntroduceData paper) {
        if (paper.remark != null) {
            // Each line of the remark becomes one notice, so a two-line remark gives rows 1. and
            // 2.; lines are appended after any notices already held.
            for (String line : paper.remark.split("\n")) {
                notices.add(line);
            }
            // Needed because notices is changed directly rather than through the adapter.
            binding.viewNoticeContent.getAdapter().notifyDataSetChanged();
        }
        if (paper.chapters == null) {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        for (ChapterData chapter : paper.chapters) {
            // Chapters without cards add nothing, and the type and syllables come from the first
            // card only.
            if (chapter.cards == null || chapter.cards.isEmpty()) {
                continue;
            }
            int type = chapter.cards.get(0).type;
            List<List<SyllableView.SyllableItem>> lines = PractiseResultUtils.parseSyllables(chapter.cards.get(0));
            // Types below 3 take the syllable layout, type 3 takes the paragraph layout, and any
            // higher type takes the composition layout.
            if (type < 3) {
                // Inflated with attach set to true, so each part is appended to the container in
                // chapter order.
                MandarinLayoutOriginSyllableBinding part = MandarinLayoutOriginSyllableBinding.inflate(inflater, binding.viewContainer, true);
                part.viewMultipleLabel.setText(chapter.name);
                part.viewMultipleRemark.setText(chapter.remark);
                for (List<SyllableView.SyllableItem> line : lines) {
                    // All lines are joined into the one syllable view's items; because that list
                    // is changed directly, requestLayout makes the view measure again.
                    part.viewMultipleContent.items.addAll(line);
                }
                part.viewMultipleContent.requestLayout();
            } else if (type == 3) {
                MandarinLayoutOriginParagraphBinding part = MandarinLayoutOriginParagraphBinding.inflate(inflater, binding.viewContainer, true);
                part.viewMultipleRemark.setText(chapter.name);
                part.viewMultipleContent.setText(chapter.cards.get(0).content);
            } else {
                MandarinLayoutOriginCompositionBinding part = MandarinLayoutOriginCompositionBinding.inflate(inflater, binding.viewContainer, true);
                part.viewMultipleRemark.setText(chapter.name);
                // Unlike the other parts, a composition shows every card, one text row each.
                for (SyllablePractiseData card : chapter.cards) {
                    MandarinItemOriginCompositionBinding.inflate(inflater, part.viewCompositionContent, true).textView.setText(card.content);
                }
            }
        }
    }
}
