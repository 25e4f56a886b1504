/*
 * Shows a two-tab weekly leaderboard, this week and last week, with the user's own rank, avatar
 * and score in a separate panel. onCreate highlights the starting tab, sets up the list, loads
 * that tab's ranking and then wires the click handlers. A tab click sets the type field, moves the
 * indicator and calls loadRank. loadRank either serves the tab from a per-tab cache or fetches it
 * from ComboApi, then fills both the list and the own-rank panel. Each loadRank also reloads the
 * rule header image, and the rule button opens a dialog with the highlighted rule text.
 */
package com.vallenix.android.zjcombo.ui.rank;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zjcombo.R;
import com.vallenix.android.zjcombo.ui.home.bean.UserRankBean;
import com.vallenix.android.zjcombo.ui.rank.data.ComboRankBeans;
import com.vallenix.android.zjcombo.ui.rank.data.ComboRankConfigBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import unnamed.EventBus;
import unnamed.BaseDialog;
import unnamed.ChallengeEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ClickStatHelper;
import unnamed.ComboApi;
import unnamed.MainScheduler;
import unnamed.RankAdapter;
import unnamed.eye;
import unnamed.TextHighlighter;

@Route(value = {"/zjcombo/rank"})
public class ZJComboRankActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.viewContent)
    public RecyclerView viewContent;
    @BindView(R.id.viewBack)
    public View viewBack;
    @BindView(R.id.viewWeekCurr)
    public TextView viewWeekCurr;
    @BindView(R.id.viewWeekLast)
    public TextView viewWeekLast;
    @BindView(R.id.viewTabIndicator)
    public View viewTabIndicator;
    @BindView(R.id.viewAvatorMind)
    public ImageView viewAvator;
    @BindView(R.id.viewRankMine)
    public TextView viewRankMine;
    @BindView(R.id.viewRankMineLabel)
    public TextView viewRankMineLabel;
    @BindView(R.id.viewNodataContainer)
    public View viewNodataContainer;
    @BindView(R.id.viewScoreMine)
    public TextView viewScoreMine;
    @BindView(R.id.viewRule)
    public View viewRule;
    @BindView(R.id.viewChallenge)
    public View viewChallenge;
    @BindView(R.id.viewRuleInfo)
    public ImageView viewRuleInfo;
    // switchTab and the cache in loadRank treat any value other than 1 as last week.
    @RequestParam
    public int type; // 1 为本周 2 为上周
    // Created once in initViews and shared by both tabs; loadRank replaces its items and calls
    // notifyDataSetChanged.
    public RankAdapter adapter;

    // Circle-crop options shared by the avatar loads in showMineRank.
    public RequestOptions requestOptions;

    // Per-tab response caches. Once a cache is filled, switching back to that tab shows it without
    // a new request.
    public ComboRankBeans currentBeans;
    public ComboRankBeans lastBeans;

    @Override
    public int getLayoutId() {
        return R.layout.zjcombo_rank_activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initViews creates the adapter that loadRank may fill, and the tab
        // highlight is set before any data arrives.
        super.onCreate(savedInstanceState);
        initViews();
        loadRank(type);
        bindClickListeners();
    }

    public final void initViews() {
        switchTab(type);
        requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        viewContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RankAdapter();
        viewContent.setAdapter(adapter);
    }

    public final void bindClickListeners() {
        viewBack.setOnClickListener(this);
        viewWeekCurr.setOnClickListener(this);
        viewWeekLast.setOnClickListener(this);
        viewRule.setOnClickListener(this);
        viewChallenge.setOnClickListener(this);
    }

    // Serves the tab from its cache when it is filled, otherwise fetches it while a progress
    // dialog shows, which onFinish dismisses. Example: the first tap on last week fetches and
    // fills lastBeans, and a later tap reuses lastBeans. loadRuleImage runs on every call, cached
    // or not.
    public final void loadRank(int type) {

        if (type == 1 && currentBeans != null) {
            adapter.setItems(currentBeans.weekRankList);
            adapter.notifyDataSetChanged();
            setNodataVisible(currentBeans.weekRankList);
            showMineRank(currentBeans.me);
        } else if (type == 2 && lastBeans != null) {
            adapter.setItems(lastBeans.weekRankList);
            adapter.notifyDataSetChanged();
            setNodataVisible(lastBeans.weekRankList);
            showMineRank(lastBeans.me);
        } else {
            ComboApi.getInstance().getRank(type).subscribeOn(eye.b())
                    .observeOn(MainScheduler.mainThread())
                    .doOnSubscribe(disposable -> getDialogManager().showProgress(ZJComboRankActivity.this, ""))
                    .subscribe(new ApiObserverCommon<BaseRsp<ComboRankBeans>>(this) {

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ZJComboRankActivity.this.getDialogManager().dismissProgress();
                        }

                        @Override
                        public void onSuccess(BaseRsp<ComboRankBeans> localBaseRsp) {
                            // type here is the parameter captured at call time, not the field. A
                            // response therefore fills the cache of the tab it was requested for,
                            // and is put into the adapter only if that tab is still showing.
                            if (type == 1) {
                                currentBeans = localBaseRsp.getData();
                            } else {
                                lastBeans = localBaseRsp.getData();
                            }
                            if (type != ZJComboRankActivity.this.type) {
                                return;
                            }

                            adapter.setItems(localBaseRsp.getData().weekRankList);
                            adapter.notifyDataSetChanged();
                            setNodataVisible(localBaseRsp.getData().weekRankList);
                            showMineRank(localBaseRsp.getData().me);
                        }
                    });
        }


        loadRuleImage();


    }

    // Fetches the rank configuration and loads its topImg into the rule header image. Nothing is
    // cached here, so each loadRank call repeats this request.
    public final void loadRuleImage() {
        ComboApi.getInstance().getRankConfig().subscribeOn(eye.b())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<ComboRankConfigBean>>(this) {

                    @Override
                    public void onSuccess(BaseRsp<ComboRankConfigBean> localBaseRsp) {
                        Glide.with(viewRuleInfo).load(localBaseRsp.getData().topImg).into(viewRuleInfo);
                    }


                });

    }

    // A null list and an empty list both show the no-data container; any entries hide it.
    public final void setNodataVisible(List<UserRankBean> beans) {
        if (beans != null && beans.size() != 0) {
            viewNodataContainer.setVisibility(View.GONE);
        } else {
            viewNodataContainer.setVisibility(View.VISIBLE);
        }
    }

    // bean is the me row from the response. Ranks 1 to 100 show as a large number with the label
    // beside it. Rank 0, any rank above 100, or a null bean shows the unranked text at the smaller
    // size with the label hidden. Example: rank 57 shows 57 at size 24, while rank 150 shows the
    // unranked text at size 15.
    public final void showMineRank(UserRankBean bean) {

        if (bean != null) {

            Glide.with(viewAvator).load(bean.imgUrl).apply(requestOptions)
                    .error(com.vallenix.android.zjpk.R.drawable.user_avatar_default)
                    .placeholder(com.vallenix.android.zjpk.R.drawable.user_avatar_default).into(viewAvator);
            viewScoreMine.setText(bean.rightCount);
            if (bean.rank > 100 || bean.rank == 0) {
                viewRankMine.setText("未上榜");
                viewRankMine.setTextSize(15);
                viewRankMineLabel.setVisibility(View.GONE);
            } else {
                viewRankMine.setTextSize(24);
                viewRankMine.setText(String.valueOf(bean.rank));
                viewRankMineLabel.setVisibility(View.VISIBLE);
            }
        } else {
            viewRankMine.setText("未上榜");
            viewRankMine.setTextSize(15);
            viewRankMineLabel.setVisibility(View.GONE);
        }


    }

    // Bolds and darkens the chosen tab, greys the other one, and re-anchors the indicator's left
    // and right constraints to the chosen tab so that it sits under it. The final setLayoutParams
    // is what applies the changed constraints.
    public final void switchTab(int type) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewTabIndicator.getLayoutParams();

        if (type == 1) {
            viewWeekCurr.setTextColor(getResources().getColor(R.color.zjcommon_1b2126));
            viewWeekCurr.setTypeface(Typeface.DEFAULT_BOLD);
            viewWeekLast.setTextColor(getResources().getColor(R.color.zjcommon_636B72));
            viewWeekLast.setTypeface(Typeface.DEFAULT);
            params.leftToLeft = R.id.viewWeekCurr;
            params.rightToRight = R.id.viewWeekCurr;

        } else {
            viewWeekLast.setTextColor(getResources().getColor(R.color.zjcommon_1b2126));
            viewWeekLast.setTypeface(Typeface.DEFAULT_BOLD);
            viewWeekCurr.setTextColor(getResources().getColor(R.color.zjcommon_636B72));
            viewWeekCurr.setTypeface(Typeface.DEFAULT);
            params.leftToLeft = R.id.viewWeekLast;
            params.rightToRight = R.id.viewWeekLast;
        }
        viewTabIndicator.setLayoutParams(params);


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            finish();
        } else if (v.getId() == R.id.viewWeekCurr) {
            // The field is set before loadRank, so a response that arrives later is matched
            // against the tab that is now showing.
            this.type = 1;
            switchTab(1);
            loadRank(1);
            ClickStatHelper.track(v, "tc_standpractice_list_week");
        } else if (v.getId() == R.id.viewWeekLast) {
            this.type = 2;
            switchTab(2);
            loadRank(2);
            ClickStatHelper.track(v, "tc_standpractice_list_lastweek");
        } else if (v.getId() == R.id.viewRule) {
            showRuleDialog();
        } else if (v.getId() == R.id.viewChallenge) {
            EventBus.getInstance().post(new ChallengeEvent());
            finish();
            ClickStatHelper.track(v, "tc_standpractice_list_challenge");
        }
        // Runs for every click, including back and rule, after any tracking specific to that
        // branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    // Builds the rule dialog as an anonymous BaseDialog. Its onCreate inflates the rule layout,
    // highlights the rule string in the content view and lets the dialog be dismissed by back or
    // by an outside touch. The accept button also dismisses it.
    public final void showRuleDialog() {
        new BaseDialog(this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View view = getLayoutInflater().inflate(R.layout.zjcombo_dialog_rule_rank, null);
                view.findViewById(R.id.viewRewardAccept).setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                String ruleText =ZJComboRankActivity.this.getResources().getString(R.string.zjcombo_rule);
                TextView contentView = view.findViewById(R.id.viewRewardContent);
                TextHighlighter.highlight(ZJComboRankActivity.this, contentView, ruleText, 10, 2);
                setContentView(view);
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        }.show();

    }

    // Shares its prefix with the click event names tracked in onClick.
    @Override
    public String getPageId() {
        return "tc_standpractice_list";
    }
}
