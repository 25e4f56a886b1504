/*
 * Renders the original post embedded inside a forwarded post. bind either shows a "removed"
 * placeholder when the original is null, or fills in the nickname-prefixed text, the image grid
 * and the extra views. Post type 3 also gets a question preview and type 4 an article preview.
 * Taps on the card go through callbacks.clickFilter, and taps on the text are forwarded to the
 * card. setPosition should be called before bind, since the stored position is handed to image
 * binding.
 */
package com.vallenix.android.moment.post.forward;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.auido.bean.ArticleSummary;
import com.vallenix.android.business.moment.utils.PostImageUtil;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.article.share.MorningReadPostViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.PostContentViewHolder;
import com.vallenix.android.moment.post.data.Post;
import com.vallenix.android.moment.post.question.QuestionPostViewHolder;
import com.vallenix.android.moment.question.data.Question;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.PostExtraHelper;
import unnamed.PostCallbacks;
import unnamed.ContentTextHelper;
import unnamed.SpannableHelper;
import unnamed.wr;

public class ForwardPostViewHolder extends RecyclerView.ViewHolder {
    /**
     * Created per holder and added to the image list once in the constructor. The same instance is
     * also passed to every bindImages call.
     */
    private final PostContentViewHolder.ImageDecoration imageDecoration = new PostContentViewHolder.ImageDecoration(PostImageUtil.IMAGE_SPACING);

    /**
     * These fields are filled by ForwardPostViewHolder_ViewBinding, which looks each one up by its
     * origin_* id.
     */
    @BindView
    View originExtraView;
    @BindView
    View originJpbExtraView;
    @BindView
    RecyclerView originImagesView;
    @BindView
    TextView originPostContent;
    @BindView
    View originPostRemovedView;
    @BindView
    View originQuestionContainer;
    @BindView
    View originMorningReadContainer;

    /**
     * Stays 0 until setPosition is called, and is only read when images are bound.
     */
    private int position;

    public ForwardPostViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        originImagesView.addItemDecoration(imageDecoration);
    }

    public void bind(Post originPost, PostCallbacks callbacks) {
        // A null original means the post was removed. Every content view is hidden and the
        // placeholder shown. The click listener is cleared so a recycled holder does not keep the
        // previous post's click.
        if (originPost == null) {
            originPostContent.setVisibility(View.GONE);
            originImagesView.setVisibility(View.GONE);
            originQuestionContainer.setVisibility(View.GONE);
            originMorningReadContainer.setVisibility(View.GONE);
            originExtraView.setVisibility(View.GONE);
            originJpbExtraView.setVisibility(View.GONE);
            originPostRemovedView.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(null);
        } else {
            bindContent(originPost);
            bindImages(originPost, callbacks);
            // Type 3 carries a question and type 4 an article summary; other types hide both
            // containers.
            if (originPost.getPostType() == 3) {
                // Each branch explicitly hides the container it does not use, because a recycled
                // holder may still show one from an earlier post.
                bindQuestion(originPost.getQuestion());
                originMorningReadContainer.setVisibility(View.GONE);
            } else if (originPost.getPostType() == 4) {
                bindArticle(originPost.getArticleSummary());
                originQuestionContainer.setVisibility(View.GONE);
            } else {
                originQuestionContainer.setVisibility(View.GONE);
                originMorningReadContainer.setVisibility(View.GONE);
            }
            // The extra views are shown or hidden for this post on every bind, with null passed as
            // the last argument.
            PostExtraHelper.bindExtra(originPost, originExtraView, originJpbExtraView, null);

            originPostRemovedView.setVisibility(View.GONE);
            // The lambda captures this bind's post and callbacks, and rebinding replaces it.
            itemView.setOnClickListener(v -> onPostClick(callbacks, originPost, v));
        }
    }

    /**
     * Passes the post to callbacks.clickFilter, then reports the click to the Sensors Data
     * auto-tracker.
     */
    private static void onPostClick(PostCallbacks callbacks, Post post, View v) {
        Boolean ret = callbacks.clickFilter.apply(post);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindImages(Post post, PostCallbacks callbacks) {
        PostContentViewHolder.bindImages(originImagesView, post, imageDecoration,
                itemView, position, callbacks.imageListener);
    }

    /**
     * Builds a bold black "nickname：" prefix and appends the post text. The spans use
     * SPAN_INCLUSIVE_EXCLUSIVE and are set before the append, so the appended content falls
     * outside them and keeps its own styling. For example, the name "Ann" gives the four
     * characters "Ann：", styled over the range 0 to 4.
     */
    private void bindContent(Post post) {
        SpannableStringBuilder nickname = new SpannableStringBuilder();
        nickname.append(post.getUserInfo().getDisplayName()).append("：");
        nickname.setSpan(new ForegroundColorSpan(wr.a().getResources().
                        getColor(R.color.fb_black)),
                0, nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        nickname.setSpan(new StyleSpan(Typeface.BOLD),
                0, nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        CharSequence content = ContentTextHelper.create(post).build();
        nickname.append(content);

        // Without LinkMovementMethod, clickable spans inside the content would not respond to
        // taps.
        originPostContent.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder text = SpannableHelper.build(post, nickname, "转发");
        // Posts without tail text are cut to three lines. When tail text exists, the limit is
        // lifted so the tail is not cut off.
        if (post.getTailInfo() == null || TextUtils.isEmpty(post.getTailInfo().getText())) {
            originPostContent.setMaxLines(3);
        } else {
            originPostContent.setMaxLines(Integer.MAX_VALUE);
        }
        // The TextView handles its own taps, so tapping the text is forwarded to the card through
        // performClick to open the post.
        originPostContent.setOnClickListener(this::onContentClick);
        originPostContent.setVisibility(View.VISIBLE);
        originPostContent.setText(text);
    }

    private void onContentClick(View v) {
        itemView.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A null question hides the container. Otherwise a new QuestionPostViewHolder is built over
     * the container on each bind.
     */
    private void bindQuestion(Question question) {
        if (question == null) {
            originQuestionContainer.setVisibility(View.GONE);
            return;
        }

        originQuestionContainer.setVisibility(View.VISIBLE);
        QuestionPostViewHolder viewHolder =
                new QuestionPostViewHolder(originQuestionContainer);
        viewHolder.bind(question);
    }

    /**
     * Same pattern as bindQuestion: a null summary hides the container, otherwise the id, title
     * and preface are bound through a fresh MorningReadPostViewHolder.
     */
    private void bindArticle(ArticleSummary articleSummary) {
        if (articleSummary == null) {
            originMorningReadContainer.setVisibility(View.GONE);
            return;
        }

        originMorningReadContainer.setVisibility(View.VISIBLE);
        MorningReadPostViewHolder viewHolder =
                new MorningReadPostViewHolder(originMorningReadContainer);
        viewHolder.bind(articleSummary.getId(), articleSummary.getTitle(), articleSummary.getPreface());
    }

    /**
     * Only affects images bound after this call.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
