/*
 * Replaces the share-question screen's title bar action with one that posts to community 2.
 * Nothing happens until the community info has loaded. On right click, an empty text box is
 * refused with a toast. Otherwise the editor content is parsed into fragments and uploaded on the
 * IO scheduler with a progress dialog. On success the screen closes, and on failure a toast is
 * shown.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.article.share;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.post.PostApis;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.moment.post.data.Post;
import com.vallenix.android.moment.post.data.PostContentFrag;
import com.vallenix.android.moment.question.share.ShareQuestionActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import java.util.List;

import unnamed.CollectionUtil;
import unnamed.ContentFragParser;
import unnamed.IoScheduler;
import unnamed.MainScheduler;

public class ZJShareQuestionActivity extends ShareQuestionActivity {

    @Override
    public void setupTitleBar(int communityId) {
        // The callback is not installed until community info is present.
        if (communityInfo == null) {
            return;
        }
        titleBar.setCallback(new TitleBar.Callback() {
            @Override
            public void onRightClick() {
                super.onRightClick();
                // Stops before any request is built, so blank content is never uploaded.
                if (TextUtils.isEmpty(content.getText())) {
                    ToastUtils.showShort("帖子不能为空");
                    return;
                }

                // 发帖
                PostRequest postRequest = new PostRequest();
                // The community id is fixed at 2 whatever communityId is passed in.
                postRequest.setCommunityId(2);
                // Content fragments are attached only when parsing yields some.
                List<PostContentFrag> frags = ContentFragParser.parse(content.getEngine());
                if (!CollectionUtil.isEmpty(frags)) {
                    postRequest.setContentFrags(frags);
                }
                postRequest.setInputChannel(1);
                if (question != null) {
                    // Links the post to the shared question when one is present.
                    postRequest.setQuestionId(question.getId());
                }
                // Progress stays up until onNext or onError dismisses it.
                dialogManager.showProgress(getFbActivity(), "");
                // The network call runs on the IO scheduler, and results return to the main thread
                // for UI work.
                PostApis.getService().uploadPost(postRequest)
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new ApiObserver<BaseRsp<Post>>() {
                            @Override
                            public void onNext(BaseRsp<Post> rsp) {
                                super.onNext(rsp);
                                dialogManager.dismissProgress();
                                // Only a non-null, successful response finishes the activity; any
                                // other response keeps the screen open.
                                if (rsp != null && rsp.isSuccess()) {
                                    ToastUtils.showShort("");
                                    finish();
                                } else {
                                    ToastUtils.showShort("");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Dismisses progress on failure too, so the dialog never stays
                                // stuck.
                                dialogManager.dismissProgress();
                                ToastUtils.showShort("");
                            }
                        });
            }
        });
    }

}
