/*
 * Shows the intro after a match is found: both players' avatars and names slide in from opposite
 * sides while an SVGA countdown plays, with sounds on chosen frames. The constructor inflates the
 * layout and creates the SoundPool, so bindUsers and playCountDown can be called right after
 * construction. playCountDown reports the end of the animation through its callback.
 * releaseResources stops the animation and releases the sound pool, and nothing here recreates the
 * pool afterwards.
 */
package com.vallenix.android.zjpk.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.zjpk.R;
import com.vallenix.android.zjpk.data.UserSimpleBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.List;

import unnamed.AnimationHelper;
import unnamed.UserSession;
import unnamed.Consumer;

public class PkSuccessAniView extends FrameLayout {

    private SVGAImageView countDownAnim;

    private ConstraintLayout myInfoLayout;
    private ConstraintLayout rivalInfoLayout;
    private ImageView myAvatar;
    private TextView myName;
    private ImageView rivalAvatar;
    private TextView rivalName;

    /**
     * Created once in loadSounds with at most five streams at a time; the three ids below are the
     * handles returned by load and later passed to play.
     */
    private SoundPool soundPool;
    private int vsSoundId;
    private int goSoundId;
    private int countdownSoundId;


    public PkSuccessAniView(Context context) {
        this(context, null);
    }

    public PkSuccessAniView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkSuccessAniView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void releaseResources() {
        if (countDownAnim != null) {
            countDownAnim.stopAnimation(true);
        }

        if (soundPool != null) {
            soundPool.release();
        }
    }


    private void loadSounds() {
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        countdownSoundId = soundPool.load(getContext(), R.raw.zjpk_sound_countdown, 1);
        vsSoundId = soundPool.load(getContext(), R.raw.zjpk_sound_vs, 1);
        goSoundId = soundPool.load(getContext(), R.raw.zjpk_sound_go, 1);
    }

    private void initViews() {
        // Inflates into this view with attachToRoot set to true, so the findViewById calls below
        // find the children inside this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.zjpk_success_ani_item, this, true);
        myInfoLayout = findViewById(R.id.my_pk_info);
        rivalInfoLayout = findViewById(R.id.rival_pk_info);
        countDownAnim = findViewById(R.id.pk_count_down_anim);
        myAvatar = findViewById(R.id.my_avatar);
        myName = findViewById(R.id.my_name);
        rivalAvatar = findViewById(R.id.rival_avatar);
        rivalName = findViewById(R.id.rival_name);

        // Runs in the constructor after the views are found, so soundPool exists before any call
        // to playCountDown.
        loadSounds();
    }

    /**
     * callback receives null from the animation callback's onFinished().
     */
    public void playCountDown(Consumer<Void> callback) {
        Animation inLeft = AnimationUtils.loadAnimation(getContext(), R.anim.zjpk_view_in_left_right);
        Animation inRitght = AnimationUtils.loadAnimation(getContext(), R.anim.zjpk_view_in_right_left);
        // Both info panels start entering at the same moment, from opposite edges.
        AnimationHelper.startAnimation(myInfoLayout, inLeft);
        AnimationHelper.startAnimation(rivalInfoLayout, inRitght);

        // The callback is set before decoding starts, so it is in place when the animation begins
        // in onComplete.
        countDownAnim.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double per) {
                // "vs" on the first frame, "go" on frame 120, a tick every 30 frames in between
                if (frame == 0) {
                    soundPool.play(vsSoundId, 1, 1, 0, 0, 1);
                } else if (frame == 120) {
                    soundPool.play(goSoundId, 1, 1, 0, 0, 1);
                } else {
                    // Frames 30, 60 and 90 tick, while frames 0 and 120 are taken by the branches
                    // above and never tick.
                    if (frame % 30 == 0) {
                        soundPool.play(countdownSoundId, 1, 1, 0, 0, 1);
                    }
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onFinished() {
                // Runs when the SVGA animation completes and passes null, so callback itself must
                // not be null.
                callback.accept(null);
            }
        });

        SVGAParser parser = new SVGAParser(getContext());
        // The animation starts only in onComplete; on a decode error onError does nothing, so no
        // countdown shows and callback is never called.
        parser.decodeFromAssets("zjpk_match_count_down.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                countDownAnim.setImageDrawable(drawable);
                countDownAnim.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * Matches each entry against the id from UserSession.getInstance().getUserId(). Every other entry goes to the
     * rival slot, so with more than two users the last non-self entry is shown.
     */
    public void bindUsers(List<UserSimpleBean> userSimpleBeans) {
        for (UserSimpleBean bean : userSimpleBeans) {
            // The entry whose userId equals the session's user id fills the own slot.
            if (UserSession.getInstance().getUserId() == bean.userId) {
                bindUserInfo(myAvatar, bean.headUrl, myName, bean.name);
            } else {
                bindUserInfo(rivalAvatar, bean.headUrl, rivalName, bean.name);
            }
        }
    }

    private void bindUserInfo(ImageView ivAvatar, String avatar, TextView tvName, String nick) {
        // A null or empty avatar loads the default picture; otherwise the URL loads with the
        // default shown as placeholder. Both are cropped to a circle.
        if (TextUtils.isEmpty(avatar)) {
            Glide.with(ivAvatar)
                    .load(getResources().getDrawable(R.drawable.user_avatar_default))
                    .apply(new RequestOptions().circleCrop())
                    .into(ivAvatar);
        } else {
            Glide.with(ivAvatar)
                    .load(avatar)
                    .apply(new RequestOptions()
                            .circleCrop()
                            .placeholder(R.drawable.user_avatar_default))
                    .into(ivAvatar);
        }

        tvName.setText(nick);
    }


}
