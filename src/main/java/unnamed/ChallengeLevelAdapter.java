/*
 * Feeds a RecyclerView that shows one challenge's levels below one or two header rows. Row 0 is
 * always the day-task header. When the summary has a user id, row 1 is the user's summary card,
 * and every other row is a level from the levels list, so level rows are offset by the header
 * count. The public fields are read at bind time, so callers set them and then notify the adapter.
 * Each holder gets one of the three listeners when created and passes a level or the content id to
 * it on click. Level rows can also open an episode, or open or download a handout, directly.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.zhaojiao.common.promotion.PromotionBean;
import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.user.bean.ChallengeLevelBean;
import com.vallenix.android.zjchallenge.user.bean.SummaryBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChallengeLevelAdapter extends RecyclerView.Adapter {


    /**
     * Passed to the header and summary rows at bind time, and handed back through the rank and
     * share listeners.
     */
    public String contentId;
    /**
     * May be null; then only header rows are counted, and no level holder is ever created or
     * bound.
     */
    public List<ChallengeLevelBean> levels;
    /**
     * Chooses the 10dp top margin for the day-task title instead of 25dp.
     */
    public boolean isFirstTask;
    /**
     * Zero-based day index; the header shows this value plus one.
     */
    public int taskDay;
    public int selectedPosition;
    /**
     * Decides through hasUser whether the summary row exists at all.
     */
    public SummaryBean summaryBean;
    public PromotionBean promotionBean;

    /**
     * Only called from a level row's action button, and only for unlocked levels whose status is
     * not 4.
     */
    public Consumer<ChallengeLevelBean> levelClickListener;
    public Consumer<String> shareClickListener;
    public Consumer<String> rankClickListener;


    @Override
    public int getItemCount() {
        // The count is the header rows plus the levels: one header without a user, two with one.
        // For example, 5 levels and a user give 7 rows. A null list gives just the 1 or 2 header
        // rows.
        if (levels == null) {
            return hasUser() ? 2 : 1;
        } else {
            return hasUser() ? levels.size() + 2 : levels.size() + 1;
        }
    }

    /**
     * Type 3 is the day-task header at row 0, type 2 is the summary, only at row 1 and only with a
     * user, and type 1 is every level row. onCreateViewHolder maps these same numbers back to
     * holders.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 3;
        }
        if (!hasUser()) {
            return 1;
        }
        if (position == 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * A summary bean without a user id counts as no user. That removes the summary row and moves
     * every level up by one position.
     */
    public boolean hasUser() {
        return summaryBean != null && summaryBean.userId != null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LevelViewHolder) {
            // getItemCount minus levels.size() is the header count (1 or 2), so this turns the
            // adapter position into a level index. With a user, position 2 is level 0 and position
            // 6 is level 4. The last adapter position is flagged so its connecting line can be
            // hidden.
            int dataPos = position - (getItemCount() - levels.size());
            ((LevelViewHolder) holder).bind(levels.get(dataPos), dataPos, hasUser(), position == getItemCount() - 1);
        } else if (holder instanceof DayTaskViewHolder) {
            ((DayTaskViewHolder) holder).bind(taskDay, contentId, isFirstTask);
        } else if (holder instanceof SummaryViewHolder) {
            ((SummaryViewHolder) holder).bind(contentId, summaryBean, promotionBean);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 3 or 2 makes a level row, which matches the default of 1 in
        // getItemViewType.
        if (viewType == 3) {
            return new DayTaskViewHolder(parent, rankClickListener);
        } else if (viewType == 2) {
            return new SummaryViewHolder(parent, shareClickListener);
        } else {
            return new LevelViewHolder(parent, levelClickListener);
        }
    }


    /**
     * The click handlers are installed once in the constructor and read the level field. bind
     * replaces that field on every recycle, so a tap acts on the level currently shown, and bind
     * must run before any tap.
     */
    public class LevelViewHolder extends RecyclerView.ViewHolder {

        public TextView contentTitle;
        public TextView dateNum;
        public TextView questionNum;
        public TextView actionButton;
        public ImageView dateNumBg;
        public ImageView leftLine;
        public ImageView videoBg;
        public TextView videoInfo;
        public ChallengeLevelBean level;
        public View rootView;
        public Context context;

        public LevelViewHolder(ViewGroup p, Consumer<ChallengeLevelBean> listener) {
            super(LayoutInflater.from(p.getContext()).inflate(R.layout.zjchallenge_item_detail_type1, p, false));
            rootView = itemView.findViewById(R.id.viewRooter);
            contentTitle = itemView.findViewById(R.id.viewContentTitle);
            dateNum = itemView.findViewById(R.id.viewDateNum);
            questionNum = itemView.findViewById(R.id.viewQuestionNum);
            actionButton = itemView.findViewById(R.id.viewAction);
            dateNumBg = itemView.findViewById(R.id.viewDateNumBg);
            leftLine = itemView.findViewById(R.id.viewLeftLine);
            videoBg = itemView.findViewById(R.id.viewVideoBg);
            videoInfo = itemView.findViewById(R.id.viewVideoInfo);
            // Kept for resource colors and for routing in openEpisode.
            context = p.getContext();

            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // status 4: result still being computed
                    if (listener != null) {
                        // Locked levels and levels in status 4 ignore the tap, but the analytics
                        // call below still runs.
                        if (level.isUnLocked && level.levelProcessStatus != 4) {
                            listener.accept(level);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            videoBg.setOnClickListener(v -> {
                if (level.isUnLocked) {
                    // The level's detail JSON is parsed into an episode again on each tap.
                    Episode episode = GsonProvider.fromJson(level.detail, Episode.class);
                    // Before the episode opens, a level whose status is not 1 is reported finished
                    // through the challenge API.
                    if (level.levelProcessStatus != 1) {
                        ChallengeService.getApi().finishLevel(level.challengeLevelId).C0(eye.b()).w0();
                    }
                    // When parsing gives null, nothing opens.
                    if (episode != null) {
                        this.openEpisode(episode);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            questionNum.setOnClickListener(v -> {
                // Only unlocked levels of type 1 react. A downloaded handout opens; otherwise a
                // download starts.
                if (level.levelType == 1 && level.isUnLocked) {
                    Episode episode = GsonProvider.fromJson(level.detail, Episode.class);
                    if (episode != null) {
                        EpisodeDownloadState state = new EpisodeDownloadState(episode.getKePrefix(), episode);
                        if (state.isDownloaded()) {
                            state.open(v.getContext());
                        } else {
                            state.download();
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * Here position is the level index, not the adapter position. Every state branch below
         * sets the visibility of the button and video views, both badge backgrounds, the line dot
         * and the button size, so nothing from a previously bound level stays on the recycled row.
         */
        public void bind(ChallengeLevelBean lv, int position, boolean hasUser, boolean last) {
            this.level = lv;
            // Only the first level gets top padding: 10dp under the summary card, or 20dp when
            // there is no card.
            if (position == 0) {
                if (hasUser) {
                    rootView.setPadding(0, DensityUtils.dpToPx(10), 0, 0);
                } else {
                    rootView.setPadding(0, DensityUtils.dpToPx(20), 0, 0);
                }
            } else {
                rootView.setPadding(0, 0, 0, 0);
            }

            contentTitle.setText(lv.name);
            // Shows a 1-based number; the locked branch later blanks it to make room for the lock
            // icon.
            dateNum.setText(String.valueOf(position + 1));

            // Levels of type 1 show a handout label in this view instead of a question count.
            if (lv.levelType == 1) {
                Episode episode = GsonProvider.fromJson(lv.detail, Episode.class);
                if (episode == null) {
                    questionNum.setText("暂无讲义");
                } else {
                    EpisodeDownloadState state = new EpisodeDownloadState(episode.getKePrefix(), episode);
                    // A parsed episode is not enough on its own: the download or view label also
                    // needs a non-empty materialId. Which of the two labels appears depends on
                    // whether the file is already downloaded.
                    if (!StringUtils.isEmpty(lv.materialId)) {
                        String text = state.isDownloaded() ? "查看讲义" : "下载讲义";
                        questionNum.setText(text);
                    } else {
                        questionNum.setText("暂无讲义");
                    }
                }
                // The icon is gray for locked levels.
                if (lv.isUnLocked) {
                    questionNum.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.zjchallenge_icon_download, 0, 0, 0);
                } else {
                    questionNum.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.zjchallenge_icon_download_gray, 0, 0, 0);

                }
            } else {
                // Other types show the question count and clear any icon left over from a reused
                // type-1 row.
                questionNum.setText("题目: " + lv.questionNumber);
                questionNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }

            // The connecting line is hidden on the final row so that it does not run past the
            // list.
            if (last) {
                leftLine.setVisibility(View.INVISIBLE);
            } else {
                leftLine.setVisibility(View.VISIBLE);
            }
            // The button's existing ConstraintLayout params are edited in each branch and applied
            // once at the end.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) actionButton.getLayoutParams();

            // Branch order sets precedence: status 1, then status 4, then unlocked, then locked.
            // Status 4 wins over both the unlocked flag and the level type, so even a type-1 level
            // in status 4 shows the grey action button and hides the video views.
            if (lv.levelProcessStatus == 1) {
                if (lv.levelType == 1) {
                    actionButton.setVisibility(View.GONE);
                    videoBg.setVisibility(View.VISIBLE);
                    videoInfo.setVisibility(View.VISIBLE);
                    videoBg.setImageResource(R.drawable.zjchallenge_icon_video_blue);
                    videoInfo.setTextColor(context.getResources().getColor(R.color.zjcommon_3c7cfc));
                    videoInfo.setText("已观看");
                } else {
                    videoBg.setVisibility(View.GONE);
                    videoInfo.setVisibility(View.GONE);
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText("查看报告");
                    actionButton.setTextColor(context.getResources().getColor(R.color.zjcommon_ff6600));
                    actionButton.setBackgroundResource(R.drawable.zjchallenge_rec_fff7f2_17);
                }
                dateNum.setBackgroundResource(R.drawable.zjchallenge_round_ff6425);
                dateNumBg.setImageResource(R.drawable.zjchallenge_round_faeae5);
                layoutParams.width = DensityUtils.dpToPx(72);
                layoutParams.height = DensityUtils.dpToPx(32);
                layoutParams.rightMargin = DensityUtils.dpToPx(15);
                leftLine.setBackgroundResource(R.drawable.zjchallenge_icon_dot_orange);
            } else if (lv.levelProcessStatus == 4) {
                videoBg.setVisibility(View.GONE);
                videoInfo.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("计算中");
                actionButton.setTextColor(context.getResources().getColor(R.color.zjcommon_a8acb0));
                actionButton.setBackgroundResource(R.drawable.zjchallenge_rec_f7f7f7_17);
                dateNum.setBackgroundResource(R.drawable.zjchallenge_round_ff6425);
                dateNumBg.setImageResource(R.drawable.zjchallenge_round_faeae5);
                layoutParams.width = DensityUtils.dpToPx(72);
                layoutParams.height = DensityUtils.dpToPx(32);
                layoutParams.rightMargin = DensityUtils.dpToPx(15);
                leftLine.setBackgroundResource(R.drawable.zjchallenge_icon_dot_orange);
            } else if (lv.isUnLocked) {
                if (lv.levelType == 1) {
                    actionButton.setVisibility(View.GONE);
                    videoBg.setVisibility(View.VISIBLE);
                    videoInfo.setVisibility(View.VISIBLE);
                    videoBg.setImageResource(R.drawable.zjchallenge_icon_video_blue);
                    videoInfo.setTextColor(context.getResources().getColor(R.color.zjcommon_a8acb0));
                    videoInfo.setText("未观看");
                } else {
                    videoBg.setVisibility(View.GONE);
                    videoInfo.setVisibility(View.GONE);
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText("去做题");
                    actionButton.setTextColor(context.getResources().getColor(R.color.white_default));
                    actionButton.setBackgroundResource(R.drawable.zjchallenge_detail_bg_action);
                }
                dateNum.setBackgroundResource(R.drawable.zjchallenge_round_ff6425);
                dateNumBg.setImageResource(R.drawable.zjchallenge_round_faeae5);
                // Only the unlocked state that is neither status 1 nor status 4 gets the larger
                // 92x52dp button with a 5dp right margin. Every other state uses 72x32dp with
                // 15dp.
                layoutParams.width = DensityUtils.dpToPx(92);
                layoutParams.height = DensityUtils.dpToPx(52);
                layoutParams.rightMargin = DensityUtils.dpToPx(5);
                leftLine.setBackgroundResource(R.drawable.zjchallenge_icon_dot_gray);

            } else {

                if (lv.levelType == 1) {
                    actionButton.setVisibility(View.GONE);
                    videoBg.setVisibility(View.VISIBLE);
                    videoInfo.setVisibility(View.VISIBLE);
                    videoBg.setImageResource(R.drawable.zjchallege_icon_video_gray);
                    videoInfo.setTextColor(context.getResources().getColor(R.color.zjcommon_a8acb0));
                    videoInfo.setText("未解锁");
                } else {
                    videoBg.setVisibility(View.GONE);
                    videoInfo.setVisibility(View.GONE);
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText("未解锁");
                    actionButton.setTextColor(context.getResources().getColor(R.color.zjcommon_a8acb0));
                    actionButton.setBackgroundResource(R.drawable.zjchallenge_rec_f7f7f7_17);
                }
                // Locked levels swap the number badge for a lock background and empty its text.
                dateNum.setBackgroundResource(R.drawable.zjchallenge_icon_lock);
                dateNum.setText("");
                dateNumBg.setImageResource(R.drawable.zjchallenge_round_eef0f3);
                layoutParams.width = DensityUtils.dpToPx(72);
                layoutParams.height = DensityUtils.dpToPx(32);
                layoutParams.rightMargin = DensityUtils.dpToPx(15);
                leftLine.setBackgroundResource(R.drawable.zjchallenge_icon_dot_gray);

            }
            // Setting the params again makes the size and margin changes take effect on the
            // recycled button.
            actionButton.setLayoutParams(layoutParams);

        }

        /**
         * Chooses a route from the media type and play status. Media type 1 opens the replay page.
         * Media type 0 opens a live, offline or lecture video page, or shows a toast when the play
         * status is 0 or not recognised. Any other media type does nothing. For example, prefix
         * "abc" with episode id 42 and media type 1 opens "/abc/video/replay/42".
         */
        public final void openEpisode(Episode episode) {

            // 站内跳转的统一处理
            final RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // These parameters are added before the path is chosen, so every route below carries
            // them.
            builder.put("bizType", episode.getBizType());
            builder.put("downloadEnable", true);
            builder.put("favoriteEnable", true);

            builder.put("bizId", episode.getBizId());
            final String kePrefix = episode.getKePrefix();
            final long lectureId = episode.getBizId();
            final long episodeId = episode.getId();

            // 点播
            if (1 == episode.getMediaType()) {

                builder.setPath(String.format("/%s/video/replay/%s", kePrefix,
                        episodeId));
                Router.getInstance().open(context, builder.build());
                return;
            }

            // 直播回放
            if (0 == episode.getMediaType()) {

                // 直播中
                if (1 == episode.getPlayStatus()) {
                    // Episode type 19 uses the explore variants of the webrtc paths.
                    if (episode.getType() == 19) {
                        builder.setPath(String.format("/webrtc/live/explore/%s/episode/%s?bizId=%s", kePrefix,
                                episodeId, lectureId));
                    } else {
                        builder.setPath(String.format("/webrtc/live/%s/episode/%s?bizId=%s", kePrefix,
                                episodeId, lectureId));
                    }

                    Router.getInstance().open(context, builder.build());
                    return;
                }

                // 直播结束
                if (3 == episode.getPlayStatus()) {
                    if (episode.getType() == 19) {
                        builder.setPath(String.format("/webrtc/offline/explore/%s/episode/%s?bizId=%s", kePrefix,
                                episodeId, lectureId));
                    } else {
                        // Other episode types with play status 3 open the lecture's video page,
                        // with the path holding the lecture id first and then the episode id.
                        builder.setPath(String.format("/%s/lecture/%s/episode/%s/video", kePrefix, lectureId, episodeId));
                    }

                    Router.getInstance().open(context, builder.build());
                    return;
                }


                if (0 == episode.getPlayStatus()) {
                    ToastUtils.showShort("课程尚未开始");
                    return;
                }


                // Reached for media type 0 with any play status other than 0, 1 or 3.
                ToastUtils.showShort("数据异常");
            }

        }
    }


    /**
     * Header row holding the day title and a tap region for the ranking. The click passes on the
     * contentId that bind stored.
     */
    public class DayTaskViewHolder extends RecyclerView.ViewHolder {

        public String contentId;
        public View rankRegion;
        public TextView taskDateName;


        public DayTaskViewHolder(ViewGroup p, Consumer<String> listener) {
            super(LayoutInflater.from(p.getContext()).inflate(R.layout.zjchallenge_item_detail_type3, p, false));
            rankRegion = itemView.findViewById(R.id.viewRankClickRegion);
            rankRegion.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.accept(contentId);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            taskDateName = itemView.findViewById(R.id.viewTaskDateName);
        }

        public void bind(int taskDay, String id, boolean isFirstTask) {
            this.contentId = id;
            // taskDay 0 reads as day 1, and taskDay 4 as day 5.
            this.taskDateName.setText("第" + (taskDay + 1) + "天任务");
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) taskDateName.getLayoutParams();

            if (isFirstTask) {
                params.topMargin = DensityUtils.dpToPx(10);
            } else {
                params.topMargin = DensityUtils.dpToPx(25);
            }
            taskDateName.setLayoutParams(params);
        }
    }

    /**
     * The user's result card. It is only created for row 1 when hasUser holds, so bind reads
     * summaryBean without a null check.
     */
    public class SummaryViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView nick;
        public TextView submitDate;
        public TextView shareButton;
        public TextView dtdsValue;
        public TextView totalCount;

        public TextView finishTime;
        public TextView ljwcValue;
        public TextView wcjdValue;

        public TextView rightValue;
        public TextView averageValue;
        public SimpleDateFormat dateFormat;
        public RequestOptions avatarTransform;

        public TextView promotionContent;
        public View promotionCheck;
        public View promotionArrow;
        public Context context;
        public TextView tab1Label;
        public TextView rateLabel;

        public String contentId;

        public SummaryViewHolder(ViewGroup g, Consumer<String> listener) {
            super(LayoutInflater.from(g.getContext()).inflate(R.layout.zjchallenge_item_detail_type2, g, false));
            context = g.getContext();

            // The pattern is built without a locale, so the device default applies; each holder
            // keeps its own formatter.
            dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            // Glide crops the avatar to a circle.
            avatarTransform = RequestOptions.bitmapTransform(new CircleCrop());

            avatar = itemView.findViewById(R.id.viewAvator);
            nick = itemView.findViewById(R.id.viewNick);
            submitDate = itemView.findViewById(R.id.viewSubmitDate);
            shareButton = itemView.findViewById(R.id.viewDetailShare);
            dtdsValue = itemView.findViewById(R.id.viewDtdsValue);
            totalCount = itemView.findViewById(R.id.viewDdtsTotalCount);
            finishTime = itemView.findViewById(R.id.viewFinishTime);
            ljwcValue = itemView.findViewById(R.id.viewLjwcValue);
            wcjdValue = itemView.findViewById(R.id.viewWcjdValue);
            rightValue = itemView.findViewById(R.id.viewRight);
            averageValue = itemView.findViewById(R.id.viewAvage);
            promotionArrow = itemView.findViewById(R.id.viewPromotionArrowDown);
            promotionContent = itemView.findViewById(R.id.viewPromotionContent);
            promotionCheck = itemView.findViewById(R.id.viewPromotionCheck);
            tab1Label = itemView.findViewById(R.id.viewTab1Label);
            rateLabel = itemView.findViewById(R.id.viewRateLabel);

            shareButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.accept(contentId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(String id, SummaryBean summaryBean, PromotionBean promotionBean) {
            this.contentId = id;
            Glide.with(avatar).load(summaryBean.userIcon).apply(avatarTransform).into(avatar);
            nick.setText(summaryBean.userName);
            // completeTime is read as epoch milliseconds by Date.
            submitDate.setText("交卷时间: " + dateFormat.format(new Date(summaryBean.completeTime)));

            // elapsedTime is divided by 60 and shown with one decimal, so 150 gives "2.5".
            // String.format uses the default locale, so the decimal separator can differ.
            String time = String.format("%.1f", summaryBean.elapsedTime / 60.0f);
            finishTime.setText(time);

            // Each fraction is scaled to a percent and truncated, not rounded, so 0.876 shows 87.
            float perValue = summaryBean.completePercent * 100;
            wcjdValue.setText(String.valueOf((int) perValue));

            perValue = summaryBean.accuracy * 100;
            rightValue.setText(String.valueOf((int) perValue));

            perValue = summaryBean.averageAccuracy * 100;
            averageValue.setText(String.valueOf((int) perValue));

            // For questionType 1, counts are whole numbers and questionCount fills both the total
            // and the completed value. Other types show one decimal for the total and the correct
            // value, e.g. 12.5, and take the completed value from questionTotal.
            if (summaryBean.questionType == 1) {
                String count = String.format("%.0f", summaryBean.questionCount);
                totalCount.setText("/" + count);
                ljwcValue.setText(count);

                count = String.format("%.0f", summaryBean.correctCount);
                dtdsValue.setText(count);

            } else {
                String count = String.format("%.1f", summaryBean.questionCount);
                totalCount.setText("/" + count);

                count = String.format("%.0f", summaryBean.questionTotal);
                ljwcValue.setText(count);

                count = String.format("%.1f", summaryBean.correctCount);
                dtdsValue.setText(count);
            }

            // With a promotion, its views are shown and the click listener is set again with the
            // current bean; without one, the views are hidden. A recycled card therefore only
            // shows the promotion of its latest bind.
            if (promotionBean != null) {
                promotionArrow.setVisibility(View.VISIBLE);
                promotionContent.setVisibility(View.VISIBLE);
                promotionCheck.setVisibility(View.VISIBLE);

                promotionContent.setText(promotionBean.message);
                promotionCheck.setOnClickListener(v -> {
                    // productSetId is formatted with %d, so it must be an integer type.
                    Router.getInstance().openPath(context,
                            String.format("/zj/lecture/set/%d/list", promotionBean.productSetId));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });


            } else {
                promotionArrow.setVisibility(View.GONE);
                promotionContent.setVisibility(View.GONE);
                promotionCheck.setVisibility(View.GONE);
            }

            // The labels follow the same questionType split as the number formats above.
            if (summaryBean.questionType == 1) {
                tab1Label.setText("答对题数");
                rateLabel.setText("正确率 vs 平均正确率");
            } else {
                tab1Label.setText("得分情况");
                rateLabel.setText("得分率 vs 平均得分率");
            }
        }
    }
}
