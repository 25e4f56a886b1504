/*
 * Header view for an episode's comment statistics: a teacher line, the score as text, number and
 * rating bar, and one progress bar per star level from one to five. calcProgress turns a star
 * level's count into a percentage of all comments for those bars.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.uni.ui.RatingBar;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.EpisodeCommentStat;

public class EpisodeCommentStatView extends FbLinearLayout {
    @ViewId(R.id.header_lecture_teacher)
    public TextView headerLectureTeacher;

    @ViewId(R.id.comment_score_text)
    public TextView commentScoreText;

    @ViewId(R.id.comment_score_number)
    public TextView commentScoreNumber;

    @ViewId(R.id.comment_score_bar)
    public RatingBar commentScoreBar;

    @ViewId(R.id.one_star_progress_bar)
    public ProgressBar oneStarProgressBar;

    @ViewId(R.id.two_stars_progress_bar)
    public ProgressBar twoStarsProgressBar;

    @ViewId(R.id.three_stars_progress_bar)
    public ProgressBar threeStarsProgressBar;

    @ViewId(R.id.four_stars_progress_bar)
    public ProgressBar fourStarsProgressBar;

    @ViewId(R.id.five_stars_progress_bar)
    public ProgressBar fiveStarsProgressBar;

    public EpisodeCommentStatView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater layoutInflater, AttributeSet attr) {
        super.initView(context, layoutInflater, attr);
        layoutInflater.inflate(R.layout.adapter_episode_comment_stat, this, true);
        Injector.inject(this, this);
    }

    /**
     * Rounds number/count*100 to the nearest int, so 3 of 8 gives 37.5 and then 38. With a count
     * of 0, a number of 0 yields NaN, which rounds to 0. Any positive number yields Infinity,
     * which rounds to Integer.MAX_VALUE.
     */
    public static int calcProgress(int number, EpisodeCommentStat episodeCommentStat) {
        int totalScore = episodeCommentStat.getCount();
        return Math.round(number / (float)totalScore * 100);
    }
}
