/*
 * Collects a star rating and an optional text review for one episode, posts them, and hands the
 * saved comment back to the caller. onCreate wires up the rating bar, the character counter and
 * the confirm button. A confirm click either submits at once or opens a warning dialog for empty
 * or short text. Dialog buttons come back as "DIALOG_BUTTON_CLICKED" broadcasts, which
 * onBroadcastReceived matches by dialog class to either leaving or submitting. On success, submit
 * sets RESULT_OK with a locally built EpisodeComment under the "comment" extra and then finishes.
 */
package com.vallenix.truman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.uni.ui.RatingBar;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.api.EpisodeCommentPostApi;
import com.vallenix.truman.data.EpisodeComment;
import com.umeng.analytics.MobclickAgent;

import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.BroadcastFilter;
import unnamed.OnScoreChangedListener;
import unnamed.PauseEvent;
import unnamed.UserPrefs;

public class EpisodeCommentActivity extends BaseActivity {
    @ViewId(R.id.title_bar)
    BackAndFinishBar titleBar;
    @ViewId(R.id.checked_right_view)
    CheckedTextView titleBarRightView;
    @ViewId(R.id.score_bar)
    RatingBar scoreBar;
    @ViewId(R.id.score_tip)
    TextView scoreTipView;
    @ViewId(R.id.comment_input)
    EditText commentInputView;
    @ViewId(R.id.comment_number)
    TextView commentNumberView;
    /**
     * Read from the "episode.id" extra; a missing extra reads as 0, which onCreate treats as an
     * illegal call.
     */
    int episodeId;
    int userId;
    /**
     * Holds the "from" extra; only "live" and "offline" pick which analytics events are sent, and
     * any other value, including null, sends none.
     */
    String source = "";

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_episode_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getStringExtra("from");
        if ("live".equals(source)) {
            MobclickAgent.onEvent(this, "fb_comment_live_pageshow");
        } else if ("offline".equals(source)) {
            MobclickAgent.onEvent(this, "fb_comment_pageshow");
        }
        episodeId = getIntent().getIntExtra("episode.id", 0);
        // An error toast is shown and finish is requested when no episode id was passed.
        if (episodeId == 0) {
            Toast.makeText(this, R.string.illegal_call, Toast.LENGTH_SHORT).show();
            finish();
        }
        userId = UserPrefs.getInstance().getUserId();
        titleBarRightView.setBackgroundResource(R.drawable.confirm);
        // Confirm starts disabled because the score starts at 0; the score listener below enables
        // it.
        titleBarRightView.setEnabled(false);
        titleBar.setTitle(R.string.comment_title);
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("live".equals(source)) {
                    MobclickAgent.onEvent(EpisodeCommentActivity.this, "fb_comment_live_access_complete_evaluate");
                } else if ("offline".equals(source)) {
                    MobclickAgent.onEvent(EpisodeCommentActivity.this, "fb_comment_access_complete_evaluate");
                }
                // A zero score means no stars are chosen yet, so the click does nothing at all.
                if (scoreBar.getScore() != 0) {
                    String comment = commentInputView.getEditableText().toString();
                    int len = comment.length();
                    // The character count picks the path. 0 asks the user to confirm a stars-only
                    // rating, 1 to 4 warns that the text is short, and 5 or more submits at once.
                    // For example, "good" (4 characters) opens ShortCommentDialog.
                    if (len == 0) {
                        AnalyticsHelper.getInstance();
                        AnalyticsHelper.onEvent(EpisodeCommentActivity.this, "fb_comment_edit_submit_only_alert");
                        dialogs.show(NoCommentMessageDialog.class, null);
                    } else if (len < 5) {
                        MobclickAgent.onEvent(EpisodeCommentActivity.this, "fb_comment_edit_submit_less_word_alert");
                        dialogs.show(ShortCommentDialog.class, null);
                    } else {
                        submit();
                    }
                }
            }
        });
        scoreBar.setScore(0);
        scoreBar.setOnScoreChanged(new OnScoreChangedListener() {

            @Override
            public void onScoreChanged(float score) {
                // Keeps the confirm control enabled exactly when a non-zero score is chosen.
                if (score == 0) {
                    titleBarRightView.setEnabled(false);
                } else {
                    titleBarRightView.setEnabled(true);
                }
            }
        });
        commentInputView.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                int len = s.toString().length();
                // Shows the typed length against 140; for example, 37 characters shows "37/140".
                commentNumberView.setText(len + "/140");
            }
        });
    }

    @Override
    public void onBackPressed() {
        AnalyticsHelper.getInstance();
        AnalyticsHelper.onEvent(this, "fb_comment_edit_back_alert");
        dialogs.show(NoSubmitDialog.class, null);
    }

    @Override
    public final BroadcastFilter getBroadcastFilter() {
        BroadcastFilter filter = super.getBroadcastFilter();
        // Registers for dialog button broadcasts so the three confirm dialogs can report back to
        // onBroadcastReceived.
        return filter.addAction("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public final void onBroadcastReceived(Intent intent) {
        // Set when one of this activity's dialogs consumed the broadcast; any other broadcast
        // falls through to the base class.
        boolean filtered = false;

        String action = intent.getAction();

        if (action.equals("DIALOG_BUTTON_CLICKED")) {
            PauseEvent pauseEvent = new PauseEvent(intent);
            // PauseEvent matches the broadcast to this activity and a dialog class; the exit
            // dialog cancels with an empty result intent.
            if (pauseEvent.isFor(this, NoSubmitDialog.class)) {
                filtered = true;
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(this, "fb_comment_edit_force_back");
                setResult(RESULT_CANCELED, new Intent());
                finish();
            } else if (pauseEvent.isFor(this, NoCommentMessageDialog.class)) {
                filtered = true;
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(this, "fb_comment_edit_submit_only_star");
                submit();
            } else if (pauseEvent.isFor(this, ShortCommentDialog.class)) {
                filtered = true;
                MobclickAgent.onEvent(this, "fb_comment_edit_submit_less_word");
                submit();
            }
        }

        if (!filtered) {
            super.onBroadcastReceived(intent);
        }
    }

    /**
     * Posts the review asynchronously. The progress dialog stays up until success finishes the
     * activity or an error dismisses it.
     */
    final void submit() {
        // the rating bar shows five stars, the server expects a score out of ten
        final float score = scoreBar.getScore() * 2;
        // Score and text are captured as finals, so the success callback builds its result from
        // exactly what was sent.
        final String comment = commentInputView.getEditableText().toString();
        dialogs.show(SubmitDialog.class, null);
        new EpisodeCommentPostApi(episodeId, comment, score) {
            @Override
            protected void onSuccess(Void data) {
                super.onSuccess(data);
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(EpisodeCommentActivity.this.getBaseContext(), "comment_edit_submit_success");
                Toast.makeText(getContext(), R.string.submit_success, Toast.LENGTH_SHORT).show();
                EpisodeComment myComment = new EpisodeComment();
                myComment.setEpisodeId(episodeId);
                myComment.setUserId(userId);
                // The doubled score is cast to int; for example, 3.5 stars gives 7.0, which is
                // stored as 7.
                myComment.setScore((int) score);
                // The creation time is the local clock at the moment of success, not a value from
                // the server.
                myComment.setCreatedTime(System.currentTimeMillis());
                myComment.setComment(comment);
                Intent intent = new Intent();
                // The caller reads the new comment from the "comment" extra when the result is
                // RESULT_OK.
                intent.putExtra("comment", myComment);
                EpisodeCommentActivity.this.setResult(RESULT_OK, intent);
                EpisodeCommentActivity.this.finish();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // On failure the user stays on the page with the text intact and can press confirm
                // again.
                dialogs.dismiss(SubmitDialog.class);
            }
        }.execute(this);
    }

    /**
     * Progress dialog shown while the post is in flight; submit's error callback dismisses it by
     * class.
     */
    public static class SubmitDialog extends FbProgressDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.submitting);
        }
    }

    /**
     * Exit confirmation; its button broadcast leads to RESULT_CANCELED and finish.
     */
    public static class NoSubmitDialog extends DefaultAlertDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.comment_exit_tip);
        }
    }

    /**
     * Shown when the text is empty; confirming submits the rating alone.
     */
    public static class NoCommentMessageDialog extends DefaultAlertDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.comment_submit_no_message_tip);
        }

        @Override
        protected final String getPositiveText() {
            return getString(R.string.comment_submit_no_message_ok);
        }

        @Override
        protected final String getNegativeText() {
            return getString(R.string.comment_submit_no_message_cancel);
        }
    }

    /**
     * Shown when the text is under five characters; it reuses the stars-only dialog's positive
     * label.
     */
    public static class ShortCommentDialog extends DefaultAlertDialogFragment {

        @Override
        protected final String getMessage() {
            return getString(R.string.comment_submit_too_short_tip);
        }

        @Override
        protected final String getPositiveText() {
            return getString(R.string.comment_submit_no_message_ok);
        }

        @Override
        protected final String getNegativeText() {
            return getString(R.string.comment_submit_too_short_cancel);
        }
    }
}
