/*
 * Renders one post on the detail screen. The constructor inflates the layout, binds views through
 * ButterKnife and builds the user-info and content sub-holders. bind hands the post to both
 * sub-holders, turns off line truncation and sets up video. The video player is inflated from a
 * ViewStub on the first bind whose post has a video source URL. The host calls
 * setCommentSectionVisible to switch the comment header and stopVideoIfPlaying to halt playback.
 */
package com.vallenix.android.moment.post.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostContentViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoViewHolder;
import com.vallenix.android.moment.post.data.Post;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.afc;
import unnamed.PostExtraHelper;
import unnamed.PostCallbacks;
import unnamed.ff;
import unnamed.wl;
import unnamed.wv;
import unnamed.ViewHelper;

public class PostDetailViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.content)
    HorizontalExpandableTextView content;

    /**
     * Null until bindVideo inflates the stub. After that it is reused, and later binds do not
     * rebuild it.
     */
    private PostContentViewHolder contentViewHolder;
    private PostUserInfoViewHolder userInfoViewHolder;
    private FbVideoPlayerView videoPlayerView;

    public PostDetailViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_post_detail_view,
                parent, false));
        // Must run after super() so itemView exists, and before the content field is used in bind.
        ButterKnife.bind(this, itemView);

        // A protected hook, so a subclass can supply its own header holder. Because the
        // constructor calls it, an override runs before the subclass's own field initializers.
        userInfoViewHolder = createUserInfoViewHolder(itemView);

        contentViewHolder = new PostContentViewHolder(itemView);
        contentViewHolder.setHorizontalOffset(wl.a(30.0F));
    }

    public void bind(Post post, PostCallbacks callbacks) {
        userInfoViewHolder.bind(post, callbacks);
        contentViewHolder.bind(post, callbacks);


        // The detail view shows the full text with no line limit. It also clears any item click
        // listener, so tapping the card does nothing here.
        content.setMaxLines(Integer.MAX_VALUE);
        itemView.setOnClickListener(null);

        bindVideo(post);
    }

    /**
     * hasVideo needs both a non-null video and a non-empty source URL. The video group's
     * visibility is reset on every bind, but inflation and setup happen at most once.
     */
    private void bindVideo(Post post) {
        boolean hasVideo = post.getVideo() != null
                && !TextUtils.isEmpty(post.getVideo().getSourceURL());
        new ViewHelper(itemView).setVisibility(R.id.video_group, hasVideo ? View.VISIBLE : View.GONE);

        // Once the player exists, the rest is skipped. The player therefore keeps the video, ratio
        // and cover set up on its first bind.
        if (videoPlayerView != null || post.getVideo() == null ||
                TextUtils.isEmpty(post.getVideo().getSourceURL())) {
            return;
        }

        ViewStub viewStub = itemView.findViewById(R.id.video_container);
        // A ViewStub is detached from its parent once inflated, and calling inflate again would
        // throw IllegalStateException. A null parent therefore means the stub was already used.
        if (viewStub.getParent() == null) {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) viewStub.inflate();
        videoPlayerView = viewGroup.findViewById(R.id.video);

        ConstraintLayout container =
                videoPlayerView.findViewById(R.id.content_container);
        ff constraintSet = new ff();
        constraintSet.b(container);
        // The source type "studyRoom" selects a 222:278 ratio with a fixed width of wl.a(222.0F).
        // Every other type gets 16:9 at full parent width.
        boolean isStudyRoom = TextUtils.equals("studyRoom", PostExtraHelper.getSourceType(post));
        if (isStudyRoom) {
            constraintSet.a(R.id.video_container, "222:278");
            videoPlayerView.getLayoutParams().width = wl.a(222.0F);
        } else {
            constraintSet.a(R.id.video_container, "16:9");
            videoPlayerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // The ratio is written into container only after the branch has chosen it.
        constraintSet.c(container);

        FbVideoPlayerView.Video video =
                new FbVideoPlayerView.Video(null, post.getVideo().getSourceURL());
        // For study-room posts, the 222 by 278 video size matches the 222:278 ratio set above.
        if (isStudyRoom) {
            video.setVideoSize(222, 278);
        }
        videoPlayerView.setVideo(video, null, null);

        // The cover loads from the cover URL. Study-room posts pass moment_zixi_cover as the
        // second afc drawable, while other posts pass the placeholder in both slots.
        wv.a(videoPlayerView)
                .a(post.getVideo().getCoverURL())
                .a(new afc()
                        .a(R.drawable.moment_place_holder)
                        .b(isStudyRoom ? R.drawable.moment_zixi_cover : R.drawable.moment_place_holder))
                .a(videoPlayerView.getCoverView());
    }

    protected PostUserInfoViewHolder createUserInfoViewHolder(View itemView) {
        return new PostUserInfoViewHolder(itemView);
    }

    /**
     * Exactly one of the two views shows. true shows comment_title and hides no_comment, and false
     * does the reverse.
     */
    public void setCommentSectionVisible(boolean visible) {
        itemView.findViewById(R.id.no_comment).setVisibility(visible ? View.GONE : View.VISIBLE);
        itemView.findViewById(R.id.comment_title).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true only if a player exists and was playing, in which case it has now been stopped.
     * It returns false before any video has been inflated.
     */
    public boolean stopVideoIfPlaying() {
        boolean playing = videoPlayerView != null && videoPlayerView.isPlaying();
        if (playing) {
            videoPlayerView.stop();
        }
        return playing;
    }
}
