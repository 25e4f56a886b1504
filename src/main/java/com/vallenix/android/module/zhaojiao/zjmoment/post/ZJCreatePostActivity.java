/*
 * Registers a post-creation screen on the create route at priority 1 that reuses the base activity
 * and hides the view with id at_and_label once the base onCreate has run.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.post;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.module.zhaojiao.zjmoment.R;
import com.vallenix.android.moment.post.create.CreatePostActivity;
import com.vallenix.android.router.annotation.Route;

@Route(value = {"/moment/post/create"}, priority = 1)
public class ZJCreatePostActivity extends CreatePostActivity {
    public View atAndLabel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        atAndLabel = findViewById(R.id.at_and_label);
        atAndLabel.setVisibility(View.GONE);
    }
}
