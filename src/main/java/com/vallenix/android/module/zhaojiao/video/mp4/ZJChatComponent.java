/*
 * Keeps the chat's collaborators for the video page together and, on each orientation change,
 * moves the chat's messages between two areas. The message presenter can hold only one messages
 * view at a time, so reattaching it rebuilds the text in the newly chosen area. Later messages
 * then append only to that area.
 */
package com.vallenix.android.module.zhaojiao.video.mp4;

import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;

import unnamed.OrientationAware;
import unnamed.OrientationUtils;
import unnamed.ZJChatDelegate;
import unnamed.ZJChatHost;

/**
 * The video's chat: its messages shown in the right area in landscape and below the video in
 * portrait.
 */
public class ZJChatComponent implements OrientationAware {
    public final Episode episode;
    public final String keCourse;
    public final ZJVideoMessagePresenter messagePresenter;
    public final ZJMicPresenter micPresenter;
    public final ViewGroup rightAreaView;
    public final ViewGroup portraitCommentView;
    public final ZJChatDelegate delegate;
    public final ZJChatHost host;
    public final ZJVideoPlayActivity activity;
    public final int videoType;

    /**
     * Stores each reference as given, with no null checks. The only ones read here are the message
     * presenter and the two areas.
     */
    public ZJChatComponent(Episode episode, String keCourse, ZJVideoMessagePresenter messagePresenter,
            ZJMicPresenter micPresenter, ViewGroup rightAreaView, ViewGroup portraitCommentView, ZJChatDelegate delegate,
            ZJChatHost host, ZJVideoPlayActivity activity, int videoType) {
        this.episode = episode;
        this.keCourse = keCourse;
        this.messagePresenter = messagePresenter;
        this.micPresenter = micPresenter;
        this.rightAreaView = rightAreaView;
        this.portraitCommentView = portraitCommentView;
        this.delegate = delegate;
        this.host = host;
        this.activity = activity;
        this.videoType = videoType;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // attach finds the view with id zjvideo_messages in the chosen area, clears it and replays
        // every stored message, so the chosen area must contain that view. Otherwise attach
        // dereferences null.
        messagePresenter.attach(OrientationUtils.isLandscape(orientation) ? rightAreaView : portraitCommentView);
    }
}
