/*
 * Builds the member part of one question's solution from two requests in a fixed order. createView
 * returns an empty, hidden frame and asks whether the user is a member for memberKey. Only after
 * that succeeds does it ask for the question's solution media, and the reply ends in bindHeader.
 * The subclass gets the membership flag, the episode or EPISODE_SFZD, its meta and the free flag
 * there, and can put a view in the frame through setHeadView. The static helpers shorten locked
 * text and open the purchase page, and pause reaches a demonstration render if one was set.
 */
package com.vallenix.android.question.common.render;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.module.zhaojiao.zjvip.ui.pay.ZJPayActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.List;

import unnamed.MemberApi;
import unnamed.MemberSolutionApi;
import unnamed.PageContext;
import unnamed.RenderItem;
import unnamed.SfzdRender;
import unnamed.SolutionItemRender;
import unnamed.eye;
import unnamed.jse;

/**
 * The member part of a solution: whether the user is a member of the course (memberKey) and the
 * question's demonstration episode are asked for, then the subclass binds its head view with them.
 * A preview of locked content is its first part.
 */
public abstract class MemberGroupRender extends SolutionItemRender implements RenderItem {

    /** Stands for "no demonstration episode". */
    public static final Episode EPISODE_SFZD = new Episode();
    /**
     * Characters previewContent keeps; longer text becomes these 60 characters plus an ellipsis,
     * 61 in all.
     */
    private static final int PREVIEW_LENGTH = 60;

    public final FragmentActivity activity;
    public final PageContext pageContext;
    public final Accessory[] accessories;
    public final String memberKey;
    public final long questionId;
    public final ScrollView container;
    public int sourceType;
    public View headView;
    public SfzdRender sfzdRender;
    /**
     * Created only in createView, so setHeadView must not be called before the view has been made.
     */
    private FrameLayout frame;

    public MemberGroupRender(FragmentActivity activity, PageContext pageContext, Accessory[] accessories, String memberKey, long questionId, ScrollView container) {
        this.activity = activity;
        this.pageContext = pageContext;
        this.accessories = accessories;
        this.memberKey = memberKey;
        this.questionId = questionId;
        this.container = container;
    }

    public abstract void fillSectionKeys(List<String> labels);

    /**
     * Called once per media reply. The episode is never null here: with no episode it is
     * EPISODE_SFZD and meta is null, and free is false when the reply has no data.
     */
    public abstract void bindHeader(boolean paid, Episode episode, MediaMeta meta, boolean free);

    @Override
    protected View createView() {
        frame = new FrameLayout(activity);
        // Hidden from the start, so nothing shows until setHeadView is given a view.
        frame.setVisibility(View.GONE);
        // Only a successful reply leads on to loadMedia, so a failed membership check means no
        // media request and no header; Boolean.TRUE.equals counts a null reply as not a member.
        MemberApi.getInstance().isMember(memberKey).C0(eye.b()).j0(jse.a()).subscribe(new ApiObserverCommon<Boolean>(pageContext, 0) {
            @Override
            public void onSuccess(Boolean member) {
                loadMedia(Boolean.TRUE.equals(member));
            }
        });
        return frame;
    }

    private void loadMedia(boolean paid) {
        MemberSolutionApi.getInstance().getSolutionMedia(memberKey, questionId, null).C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<MemberSolutionApi.SolutionMedia>>(pageContext, 0) {
                    @Override
                    public void onSuccess(BaseRsp<MemberSolutionApi.SolutionMedia> rsp) {
                        MemberSolutionApi.SolutionMedia media = rsp.getData();
                        // Needs both the data and its episode. For example, data whose episode is
                        // null still passes its free flag on, but with EPISODE_SFZD and null meta.
                        boolean hasEpisode = media != null && media.episode != null;
                        bindHeader(paid, hasEpisode ? media.episode : EPISODE_SFZD, hasEpisode ? media.episodeMeta : null, media != null && media.free);
                    }
                });
    }

    /** Shows the head view; null hides the member part. */
    public void setHeadView(View view) {
        // Clears the old head view first, so a second call replaces the first view instead of
        // stacking under it.
        frame.removeAllViews();
        if (view != null) {
            // A view with a parent cannot be added again, so it is first taken from wherever it
            // was shown.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frame.addView(view);
        }
        setShown(view != null);
    }

    /** The start of locked content, shown to those who may not read it all. */
    public static String previewContent(String content) {
        // For example, 100 characters give the first 60 plus "…", exactly 60 come back unchanged,
        // and null stays null.
        return content == null || content.length() <= PREVIEW_LENGTH ? content : content.substring(0, PREVIEW_LENGTH) + "…";
    }

    /** The membership purchase page of the course. */
    public static void openMemberPage(Context context, String memberKey) {
        // The member key goes in as the "tiCourse" extra of the purchase screen.
        context.startActivity(new Intent(context, ZJPayActivity.class).putExtra("tiCourse", memberKey));
    }

    @Override
    public void pause() {
        // Nothing is paused until a subclass sets sfzdRender.
        if (sfzdRender != null) {
            sfzdRender.pause();
        }
    }

    @Override
    public void visible() {
    }
}
