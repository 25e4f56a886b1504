/*
 * Shows a question's video solution only once a media reply carries a video URL. createView
 * returns a hidden container and sends request(), which subclasses may override to ask a different
 * source. A reply with a URL adds a full-width, 190 dp high player and shows the render. pause
 * reaches the player only once it exists.
 */
package com.vallenix.android.question.common.render;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.DimenUtil;
import unnamed.MemberSolutionApi;
import unnamed.PageContext;
import unnamed.RenderItem;
import unnamed.SolutionItemRender;
import unnamed.eye;
import unnamed.jse;
import unnamed.vre;

/** The video solution of a question: shown once the server has one, paused with the page. */
public class MemberVideoRender extends SolutionItemRender implements RenderItem {
    protected final Activity activity;
    protected final PageContext pageContext;
    protected final long questionId;
    protected FrameLayout container;
    public FbVideoPlayerView playerView;

    public MemberVideoRender(Activity activity, PageContext pageContext, long questionId) {
        this.activity = activity;
        this.pageContext = pageContext;
        this.questionId = questionId;
    }

    /**
     * Hook for subclasses; this base asks with no course and no source, only the question id.
     */
    protected vre<BaseRsp<MemberSolutionApi.SolutionMedia>> request() {
        return MemberSolutionApi.getInstance().getSolutionMedia(null, questionId, null);
    }

    @Override
    protected View createView() {
        container = new FrameLayout(activity);
        // Stays hidden if the reply has no data, no video or no URL.
        container.setVisibility(View.GONE);
        request().C0(eye.b()).j0(jse.a()).subscribe(new ApiObserverCommon<BaseRsp<MemberSolutionApi.SolutionMedia>>(pageContext, 0) {
            @Override
            public void onSuccess(BaseRsp<MemberSolutionApi.SolutionMedia> rsp) {
                MemberSolutionApi.SolutionMedia media = rsp.getData();
                if (media != null && media.video != null && media.video.getUrl() != null) {
                    // The player exists only after a successful reply with a URL, so playerView is
                    // null until then and pause checks for that.
                    playerView = new FbVideoPlayerView(activity);
                    playerView.setVideo("", media.video.getUrl(), null);
                    // Full width and a fixed 190 dp high, whatever the video's own size.
                    container.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp(190)));
                    setShown(true);
                }
            }
        });
        return container;
    }

    @Override
    public void pause() {
        if (playerView != null) {
            playerView.pause();
        }
    }

    @Override
    public void visible() {
    }
}
