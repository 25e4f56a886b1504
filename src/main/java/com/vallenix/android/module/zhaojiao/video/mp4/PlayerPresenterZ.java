package com.vallenix.android.module.zhaojiao.video.mp4;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.mp4.Mp4PlayerPresenter;

import java.util.List;

import unnamed.PageContext;
import unnamed.PlayerProvider;

/**
 * The mp4 player's presenter (refact/mp4's PlayerPresenter as Mp4PlayerPresenter) under the name the
 * zhaojiao video page's presenter extends.
 */
public class PlayerPresenterZ extends Mp4PlayerPresenter {
    public PlayerPresenterZ(FbActivity activity, PageContext pageContext, PlayerView playerView, Player player,
            PlayerProvider playerProvider, Episode episode, List<MediaMeta> medias) {
        super(activity, pageContext, playerView, player, playerProvider, episode, medias);
    }
}
