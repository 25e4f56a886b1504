/*
 * Renders the share picture of one card. It inflates the card share layout off screen and fills
 * the title, content and key points from the bean. It then passes the root to
 * CardShareView.saveView, which lays the view out at a fixed width, writes it to the cache as a
 * PNG and returns the file's path.
 */
package com.vallenix.android.module.zhaojiao.kpxx.widget;

import android.app.Activity;
import android.view.LayoutInflater;

import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentShareBean;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxCardContentShareViewBinding;

/**
 * Draws the picture shared for one card (title, content, memory tips) into a file.
 */
public class CardContentShareView {

    public static String createShareImage(Activity activity, CardContentShareBean bean) throws Exception {
        ZjkpxxCardContentShareViewBinding binding = ZjkpxxCardContentShareViewBinding.inflate(LayoutInflater.from(activity));
        binding.titleText.setText(bean.title);
        binding.keyInfoContentText.setText(bean.content);
        binding.keyInfoText.setText(bean.keyPoints);
        // The file name is fixed, so each call overwrites the previous card picture.
        return CardShareView.saveView(activity, binding.getRoot(), "zjkpxx_share_card.png");
    }
}
