/*
 * Shows the question being shared above an input, fetches the user's community list, and once the
 * first community arrives, arms the title bar's publish button with that community's id. A tap
 * builds a PostRequest from the input's text pieces, the community id, and the question id when
 * there is a question, then uploads it; on success it shows a toast and closes the screen. Until
 * the list answers with at least one entry, this class sets no title bar callback, so a tap
 * publishes nothing.
 */
package com.vallenix.android.moment.question.share;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.community.CommunityInfo;
import com.vallenix.android.moment.post.PostApis;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.moment.post.data.Post;
import com.vallenix.android.moment.ui.RichInputView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.List;

import unnamed.ContentFragParser;
import unnamed.IoScheduler;
import unnamed.MainScheduler;

/**
 * Shares a question to the user's community as a post with what the user writes about it; the
 * title bar's right button publishes once the community is known.
 */
public class ShareQuestionActivity extends BaseActivity {
    /**
     * May be null; both the header text and the request's question id check for that.
     */
    @RequestParam
    public Question question;

    public CommunityInfo communityInfo;
    public TitleBar titleBar;
    public RichInputView content;

    @Override
    public int getLayoutId() {
        return R.layout.moment_share_question_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.title_bar);
        content = findViewById(R.id.share_content);
        titleBar.setRightText(getString(R.string.moment_publish));
        if (question != null) {
            ((TextView) findViewById(R.id.share_question)).setText(question.getContent());
        }
        // Only the first community of the reply is used. A missing or empty list leaves publishing
        // unarmed.
        PostApis.getService().getUserCommunityInfoList(1, System.currentTimeMillis())
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<List<CommunityInfo>>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<List<CommunityInfo>> rsp) {
                        if (rsp.getData() != null && !rsp.getData().isEmpty()) {
                            communityInfo = rsp.getData().get(0);
                            // The id is captured by the callback, so a later change to
                            // communityInfo does not change where a post goes.
                            setupTitleBar(communityInfo.getId());
                        }
                    }
                });
    }

    /** Publishes the post to the community when the right button is tapped. */
    public void setupTitleBar(int communityId) {
        titleBar.setCallback(new TitleBar.Callback() {
            @Override
            public void onRightClick() {
                PostRequest request = new PostRequest();
                request.setCommunityId(communityId);
                // The input is read at tap time, not when the button is armed, so the text written
                // up to the tap is what is sent.
                request.setContentFrags(ContentFragParser.parse(content.getEngine()));
                if (question != null) {
                    // Without a question, questionId keeps its default of 0.
                    request.setQuestionId(question.getId());
                }
                PostApis.getService().uploadPost(request).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                        .subscribe(new ApiObserverCommon<BaseRsp<Post>>(ShareQuestionActivity.this) {
                            @Override
                            public void onSuccess(BaseRsp<Post> rsp) {
                                ToastUtils.showShort("分享成功");
                                // The screen closes only in onSuccess, so on any other outcome the
                                // written text stays for another try.
                                finish();
                            }
                        });
            }
        });
    }
}
