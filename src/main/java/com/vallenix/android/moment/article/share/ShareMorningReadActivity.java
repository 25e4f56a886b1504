/*
 * Shows the reading title that was passed in and collects the user's text. The title bar's right
 * button builds a post from the bracketed title followed by the text, parsed into content
 * fragments, and uploads it. On success it shows a toast and closes the screen. The upload runs on
 * the IO scheduler and its result is handled on the main thread.
 */
package com.vallenix.android.moment.article.share;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.PostApis;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.moment.post.data.Post;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.ContentFragParser;
import unnamed.IoScheduler;
import unnamed.MainScheduler;

/** Shares the day's morning reading as a post: the reading's title and what the user writes about it. */
public class ShareMorningReadActivity extends BaseActivity {
    /**
     * Filled from the request parameters. It may be null, which the publish step handles.
     */
    @RequestParam
    public String title;

    public EditText content;

    @Override
    public int getLayoutId() {
        return R.layout.moment_share_question_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the callback is set, because the callback reads it on click.
        content = findViewById(R.id.share_content);
        ((TextView) findViewById(R.id.share_question)).setText(title);
        com.vallenix.android.app.ui.titlebar.TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setRightText(getString(R.string.moment_publish));
        titleBar.setCallback(new com.vallenix.android.app.ui.titlebar.TitleBar.Callback() {
            @Override
            public void onRightClick() {
                PostRequest request = new PostRequest();
                // For example, title "Day 3" and text "great" become "【Day 3】great". With a null
                // title only the text is used. Empty text is sent without a check.
                request.setContentFrags(ContentFragParser.parse((title == null ? "" : "【" + title + "】") + content.getText()));
                sendPost(request);
            }
        });
    }

    public void sendPost(PostRequest postRequest) {
        // The request runs on the IO scheduler and the observer runs on the main thread, so
        // finish() and the toast happen on the UI thread.
        PostApis.getService().uploadPost(postRequest).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<Post>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<Post> rsp) {
                        ToastUtils.showShort("分享成功");
                        // Closes only on success. On failure the screen and its text stay in
                        // place.
                        finish();
                    }
                });
    }
}
