/*
 * Publishes a text post. submit trims the text and rejects empty input with a toast. It builds the
 * request through createRequest, an overridable hook that here sets topicId, gives it a single
 * text fragment, shows a progress dialog and uploads it. On success it stores the post, returns
 * RESULT_OK and closes. onFinish hides the progress dialog.
 */
package com.vallenix.android.moment.post.create;

import android.os.Bundle;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.PostApis;
import com.vallenix.android.moment.post.data.Post;
import com.vallenix.android.moment.post.data.PostContentFrag;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.Collections;

import unnamed.IoScheduler;
import unnamed.MainScheduler;

/** Writes a post (in a topic when one is given) and publishes it; the screen closes once it is out. */
public class CreatePostActivity extends BaseActivity {
    /**
     * Filled from the request parameters. It stays 0 if never set.
     */
    @RequestParam
    public long topicId;

    public EditText contentView;
    public Post post;

    @Override
    public int getLayoutId() {
        return R.layout.moment_create_post_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = findViewById(R.id.post_content);
        findViewById(R.id.post_submit).setOnClickListener(v -> submit());
    }

    public void submit() {
        // For example, "  hi  " is sent as "hi", while all-blank input becomes empty and is
        // rejected below.
        String text = contentView.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.showShort("帖子不能为空");
            return;
        }
        PostRequest request = createRequest();
        // The request carries exactly one text fragment holding the trimmed text, set after
        // createRequest so it applies whichever request builder is used.
        request.setContentFrags(Collections.singletonList(new PostContentFrag(PostContentFrag.TYPE_TEXT, text)));
        getDialogManager().showProgress(this, "");
        PostApis.getService().uploadPost(request).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<Post>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<Post> rsp) {
                        post = rsp.getData();
                        ToastUtils.showShort("发布成功");
                        // RESULT_OK lets the caller know a post was published before the screen
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the progress dialog that was shown before the upload started.
                        getDialogManager().dismissProgress();
                    }
                });
    }

    /** The request the text goes into. */
    public PostRequest createRequest() {
        // Subclasses override this to build a different request. submit still adds the text
        // content afterwards.
        PostRequest request = new PostRequest();
        request.setTopicId(topicId);
        return request;
    }
}
