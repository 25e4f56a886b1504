/*
 * Shows a paged list of morning-reading articles (card type 8) for the member types passed in the
 * arguments, with a push-notice dialog, a month timeline filter and a floating audio player.
 * onActivityCreated builds the adapter and views, then checkMemberAndLoad fetches member states,
 * sets isMember and either loads member info first or goes straight to refreshAdapter, which loads
 * the first page when the list is nearly empty. Load-more pages use the score of the last loaded
 * article as a cursor, and results are always appended to adapter.articles. A "sync.member.status"
 * broadcast reruns the member check, and audio callbacks from AudioManager redraw the list.
 */
package com.vallenix.android.zjhome.zjvideo.morning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.business.moment.auido.FloatingAudioViewManager;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.vip.article.ArticleHelper;
import com.vallenix.android.module.vip.article.ArticleListViewModel;
import com.vallenix.android.module.vip.article.ArticleTimeLineView;
import com.vallenix.android.module.vip.article.data.ArticleListBean;
import com.vallenix.android.module.vip.article.data.MemberInfoBean;
import com.vallenix.android.module.vip.utils.VipEventUtils;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.zjhome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ArticleAdapter;
import unnamed.ArticleApi;
import unnamed.AudioManager;
import unnamed.AudioPlayHelper;
import unnamed.AudioParam;
import unnamed.BroadcastRegistry;
import unnamed.Consumer;
import unnamed.IntArrayJoiner;
import unnamed.EventTracker;
import unnamed.EmptyChecker;
import unnamed.PushDialog;
import unnamed.MemberTypeUtils;
import unnamed.VipApiProvider;
import unnamed.KeyedViewModelProvider;

public class ZJMorningFragment extends FbFragment implements AudioManager.Listener {

    /**
     * Set by checkMemberAndLoad: true only when some non-null state reports isMember() with a
     * member type other than 6; read by refreshAdapter, the timeline callback and the play-all
     * button.
     */
    public boolean isMember;
    public ArticleListViewModel viewModel;
    public ArticleAdapter adapter;

    @BindView(R.id.zjMorningSmart)
    public SmartRefreshLayout zjMorningSmart;
    @BindView(R.id.viewMorningContent)
    public RecyclerView viewMorningContent;
    @BindView(R.id.floating_audio_view)
    public FloatingAudioView floatingAudioView;
    @BindView(R.id.article_time_line_container)
    public FrameLayout articleTimeLineContainer;

    /**
     * Read from the "memberTypes" argument; newInstance always stores a one-element array, and
     * refreshAdapter uses only the first entry.
     */
    public int[] memberTypes;
    /**
     * year and month stay 0 until a timeline entry is picked, and they are sent unchanged with
     * every article-list request.
     */
    public int year;
    public int month;
    /**
     * Paging cursor for getArticleList: 0 for a first page, otherwise the score of the last loaded
     * article.
     */
    public long lastScore;
    public FloatingAudioViewManager audioViewManager;

    public PushDialog pushDialog;
    /**
     * First entry of memberTypes, or 0 when it is null or empty; used by the adapter and the
     * member-page and play-all clicks.
     */
    public int memberType;
    // 最后阅读的文章
    public Article lastReadArticle;

    /**
     * Wraps mode in a one-element array under "memberTypes", which onActivityCreated reads back.
     */
    public static ZJMorningFragment newInstance(int mode) {
        ZJMorningFragment fragment = new ZJMorningFragment();
        Bundle args = new Bundle();
        args.putIntArray("memberTypes", new int[]{mode});
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater localLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        return localLayoutInflater.inflate(R.layout.zjhome_fragment_morning, paramViewGroup, false);
    }

    /**
     * Shows a progress dialog and dismisses it on both outcomes; on failure the consumer receives
     * null instead of a collection, so it must accept null.
     */
    public final void fetchMemberStates(final Consumer<Collection<UserMemberState>> consumer) {
        getDialogManager().showProgress(getFbActivity(), "");
        VipApiProvider.getInstance().getMemberStates()
                .subscribe(new ApiObserverNew<Collection<UserMemberState>>(this) {
                    @Override
                    public void onSuccess(Collection<UserMemberState> states) {
                        getDialogManager().dismissProgress();
                        consumer.accept(states);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        super.onFailed(throwable);
                        getDialogManager().dismissProgress();
                        consumer.accept(null);
                    }
                });
    }

    /**
     * Empties the shared article list in place; later loads append to the same list.
     */
    public final void clearAdapter() {
        adapter.articles.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 创建 关闭推送确认对话框
     */
    public final AlertDialog createPushDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(com.vallenix.android.module.vip.R.string.vip_article_list_close_push_dialog_title));
        builder.setMessage(getString(com.vallenix.android.module.vip.R.string.vip_article_list_close_push_dialog_message));
        builder.setPositiveText(getString(com.vallenix.android.module.vip.R.string.vip_article_list_close_push_dialog_function_close_button));
        builder.setNegativeText(getString(com.vallenix.android.module.vip.R.string.vip_article_list_close_push_dialog_function_cancel_button));
        builder.setCancelable(true);
        builder.setDialogManager(this.getDialogManager());
        // Only the positive button acts, turning push off; this dialog is the confirmation step
        // shown from onClosePush.
        builder.setListener(new AlertDialog.Listener() {
            @Override
            public void onPositiveClick() {
                setPushNotice(false);
            }
        });
        return builder.build();
    }


    /**
     * 初始化 dialog
     */
    public final void initPushDialog() {
        // 关闭推送二级确认dialog
        AlertDialog alertDialog = createPushDialog();
        // 切换推送状态dialog
        pushDialog = new PushDialog(getFbActivity(), new PushDialog.Listener() {
            @Override
            public void onOpenPush() {
                setPushNotice(true);
            }

            @Override
            public void onClosePush() {
                alertDialog.show();
            }

            @Override
            public void onSync() {
                getDialogManager().showProgress(getFbActivity(), getFbActivity().getString(R.string.loading));
                // The list is redrawn only when sync reports true; the progress dialog is
                // dismissed on any result, including null.
                viewModel.sync().observe(getFbActivity(),
                        hasData -> {
                            if (hasData != null && hasData) {
                                adapter.refresh();
                            }
                            getDialogManager().dismissProgress();
                        });
            }
        });
    }

    /**
     * Prefers the audio currently held by AudioManager, falls back to the last-read article from
     * member info, and returns null when neither exists.
     */
    public final AudioParam getCurrentAudioParam() {
        AudioParam audioParam = AudioManager.getInstance().getPlayingParam();
        if (audioParam == null && lastReadArticle != null) {
            audioParam = new AudioParam(lastReadArticle.getAudio(), lastReadArticle.getScore(), lastReadArticle.getId(),
                    lastReadArticle.getSourceInfo().getId());
        }
        return audioParam;
    }

    /**
     * Paired with removeListener in onDestroy so the singleton stops calling this fragment.
     */
    public final void registerAudioListener() {
        AudioManager.getInstance().addListener(this);
    }

    public final void initAudioViewManager() {
        audioViewManager = new FloatingAudioViewManager();
        audioViewManager.attach(getFbActivity(), getLifecycle(), floatingAudioView);
    }

    public final void initView() {
        // Pull-to-refresh is off; new pages arrive only through load-more.
        zjMorningSmart.setEnableRefresh(false);
        zjMorningSmart.setRefreshFooter(new BallPulseFooter(getActivity()));
        zjMorningSmart.setEnableLoadMore(true);

        initPushDialog();
        // Tapping the dimmed container closes the timeline without changing the month.
        articleTimeLineContainer.setOnClickListener(v -> articleTimeLineContainer.setVisibility(View.GONE));

        initAudioViewManager();
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry registry = super.createBroadcastRegistry();
        // Registers for the action that onBroadcast handles by rerunning the member check.
        registry.register("sync.member.status", this);
        return registry;
    }

    /**
     * refresh resets the cursor and re-enables load-more; otherwise the cursor is the last
     * article's score, or 0 when the list is empty, so a list ending at score 1700 requests items
     * after 1700. Both modes append, so callers that want a fresh list clear the adapter first.
     */
    public final void loadArticleList(boolean refresh) {
        if (refresh) {
            lastScore = 0;
            zjMorningSmart.setNoMoreData(false);
        } else {
            lastScore = 0;
            if (adapter.articles.size() > 0) {
                lastScore = adapter.articles.get(adapter.articles.size() - 1)
                        .getArticleSummary().getScore();
            }
        }

        // Requests a page of 20 for the selected year and month after lastScore.
        ArticleApi.instance().getArticleList(year, month, 20, lastScore, 1, MemberTypeUtils.toParam(memberTypes))
                .subscribe(new ApiObserverNew<BaseRsp<List<ArticleListBean>>>(getViewLifecycleOwner()) {
                    @Override
                    public void onSuccess(BaseRsp<List<ArticleListBean>> listBaseRsp) {
                        // A response without data is treated as the end of the list.
                        if (listBaseRsp.getData() == null) {
                            zjMorningSmart.finishLoadMoreWithNoMoreData();
                            return;
                        }

                        List<ArticleListBean> list = listBaseRsp.getData();
                        List<ArticleListBean> morningList = new ArrayList<>();
                        for (ArticleListBean listBean : list) {
                            // Only card type 8 is kept; other cards in the page are dropped.
                            if (listBean.getArticleSummary().getCardType() == 8) {
                                morningList.add(listBean);
                            }
                        }
                        // The count is taken before filtering. For example, 20 returned with 18 of
                        // type 8 is still a full page and further loading continues.
                        if (list.size() < 20) {
                            zjMorningSmart.finishLoadMoreWithNoMoreData();
                        } else {
                            zjMorningSmart.finishLoadMore();
                        }
                        adapter.articles.addAll(morningList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        super.onFailed(throwable);
                        // Failure ends the load-more spinner without marking the end, so another
                        // load-more can retry.
                        zjMorningSmart.finishLoadMore();
                    }
                });
    }

    /**
     * A null or empty result means not a member. Members load member info, which then calls
     * refreshAdapter; others go straight to refreshAdapter. trackMemberRead runs right away and
     * does not wait for member info.
     */
    public final void checkMemberAndLoad() {
        fetchMemberStates(memberStates -> {
            isMember = false;
            if (EmptyChecker.isNotEmpty(memberStates)) {
                for (UserMemberState state : memberStates) {
                    if (state != null && state.isMember() && state.getMemberType() != 6) {
                        isMember = true;
                        break;
                    }
                }
            }

            EventTracker.track(40011700L, "member", isMember);

            if (isMember) {
                loadMemberInfo(isMember);
            } else {
                refreshAdapter(isMember);
            }

            trackMemberRead(memberStates);
        });
    }

    public void loadMemberInfo(boolean isMember) {
        // The member types are joined with commas and wrapped in square brackets for the request.
        ArticleApi.instance().getMemberInfo(String.format("[%s]", IntArrayJoiner.join(memberTypes, ',')))
                .subscribe(new ApiObserver<BaseRsp<MemberInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<MemberInfoBean> memberInfoRsp) {
                        MemberInfoBean data = memberInfoRsp.getData();
                        // With null data the header is not updated, but the list still loads.
                        if (data != null) {
                            // Push state and explanation link come from the server's member info.
                            pushDialog.setPushEnabled(data.isPushNotice());
                            pushDialog.setExplainUrl(data.getExplainUrl());
                            // Header texts are updated only when the adapter has a header view.
                            if (adapter.getHeaderView() != null) {
                                ((TextView) adapter.getHeaderView().findViewById(R.id.total_article_count))
                                        .setText(String.format(getString(R.string.has_update_article_count), data.getTotalCount()));
                                TextView viewById = adapter.getHeaderView().findViewById(R.id.play_all);
                                if (!isMember) {
                                    viewById.setText(com.vallenix.android.module.vip.R.string.vip_article_play_all);
                                } else {
                                    // Members see "resume" only when the server reports a
                                    // last-read article.
                                    viewById.setText(data.getLastReadArticle() == null ?
                                            com.vallenix.android.module.vip.R.string.vip_article_play_all
                                            : com.vallenix.android.module.vip.R.string.vip_article_play_resume);
                                }
                            }

                            // Feeds getCurrentAudioParam; overwritten on each successful load, but
                            // kept when data is null.
                            lastReadArticle = data.getLastReadArticle();
                        }
                        refreshAdapter(isMember);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show a toast but still refresh the adapter, so the list loads
                        // without member info.
                        if (e instanceof ApiFailException) {
                            ToastUtils.showShort(((ApiFailException) e).getMsg());
                        } else {
                            ToastUtils.showShort("加载失败");
                        }

                        refreshAdapter(isMember);
                    }
                });
    }

    /**
     * Picks the last state that is a member, or the first state when none is: for [non-member A,
     * member B, non-member C] it reports B, for [A, B] both non-members it reports A. Null or
     * empty input reports null.
     */
    public final void trackMemberRead(Collection<UserMemberState> states) {
        UserMemberState accessMemberState = null;
        // states is null when the member request failed
        if (states != null) {
            for (UserMemberState memberState : states) {
                if (memberState.isMember() || accessMemberState == null) {
                    accessMemberState = memberState;
                }
            }
        }

        VipEventUtils.createEvent("每日晨读", accessMemberState)
                .report("fb_vip_morningread_listpage");
    }

    /**
     * The timeline view is built on first use; picking a month stores year and month, clears the
     * list, and calls refreshAdapter, whose low-item-count check then reloads for that month.
     */
    public final void toggleTimeLine() {
        if (timeLineView == null) {
            timeLineView = new ArticleTimeLineView(getFbActivity(), articleTimeLineContainer, timeLine -> {
                year = timeLine.year;
                month = timeLine.month;
                clearAdapter();
                refreshAdapter(isMember);
                articleTimeLineContainer.setVisibility(View.GONE);
                EventTracker.track(40012001L);
            });
        }

        // Acts as a toggle, and the timeline data is fetched only the first time it is shown.
        if (articleTimeLineContainer.getVisibility() != View.VISIBLE) {
            articleTimeLineContainer.setVisibility(View.VISIBLE);
            if (!timeLineView.isLoaded()) {
                timeLineView.load(memberTypes);
            }
        } else {
            articleTimeLineContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes membership and member type to the adapter, then loads a first page only when the
     * adapter holds fewer than two items, so a filled list is not reloaded.
     */
    public final void refreshAdapter(boolean isMember) {
        // currently只处理 一个
        memberType = 0;
        if (memberTypes != null && memberTypes.length > 0) {
            memberType = memberTypes[0];
        }
        adapter.setMember(isMember);
        adapter.setMemberType(memberType);
        adapter.notifyDataSetChanged();

        if (adapter.getItemCount() < 2) {
            loadArticleList(true);
        }
    }

    /**
     * Created lazily by toggleTimeLine and kept for the fragment's lifetime.
     */
    public ArticleTimeLineView timeLineView;

    /**
     * Sends 1 to enable and 0 to disable; the dialog's state changes only when the server returns
     * TRUE, while false or null leave it as it was. Progress is dismissed on success and on error.
     */
    public void setPushNotice(boolean b) {
        getDialogManager().showProgress(getFbActivity(), getString(com.vallenix.android.module.vip.R.string.loading));
        ArticleApi.instance().updatePushNotice(b ? 1 : 0).subscribe(new ApiObserver<BaseRsp<Boolean>>(this) {
            @Override
            public void onSuccess(BaseRsp<Boolean> booleanRsp) {
                getDialogManager().dismissProgress();
                boolean isPushAccess = Boolean.TRUE.equals(booleanRsp.getData());
                if (isPushAccess && b) {
                    pushDialog.setPushEnabled(true);
                } else if (isPushAccess) {
                    pushDialog.setPushEnabled(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getDialogManager().dismissProgress();
            }
        });
    }

    public final void bindListeners() {
        // Each load-more continues from the last loaded article's score.
        zjMorningSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadArticleList(false);
            }
        });

        adapter.memberClickListener = view -> {
            // Opens the member page for the current member type with a source tag built from it.
            ArticleHelper.openMemberPage(getContext(), memberType, "dailyreading_index_"+memberType);
            EventTracker.track(40011703L);
        };

        // Non-members open an article with id 0. Members resume the current or last-read audio,
        // fall back to the first article when the adapter has more than one item, switch the label
        // to "resume" and play from the audio's breakpoint. The click is tracked in all cases.
        adapter.playAllClickListener = view -> {
            if (!isMember) {
                ArticleHelper.openArticle(getFbActivity(), memberType, 0L);
            } else {
                // 是会员
                AudioParam param = getCurrentAudioParam();
                if (param == null && adapter.getItemCount() > 1) {
                    Article firstArticle = adapter.articles.get(0).getArticleSummary();
                    param = new AudioParam(firstArticle.getAudio(),
                            firstArticle.getScore(),
                            firstArticle.getId(),
                            firstArticle.getSourceInfo().getId());
                }
                if (param != null) {
                    ((TextView) view).setText(com.vallenix.android.module.vip.R.string.vip_article_play_resume);
                    AudioPlayHelper.getInstance().play(getFbActivity(), param, param.audioInfo.getBreakpoint());
                }
            }

            EventTracker.track(40012000L);
        };

        adapter.timeLineClickListener = view -> toggleTimeLine();
    }

    /**
     * Order matters: memberTypes and the adapter must exist before checkMemberAndLoad, whose
     * callbacks read them, and initView creates pushDialog before loadMemberInfo's callback uses
     * it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requires the arguments set by newInstance; without them getArguments() is null.
        memberTypes = getArguments().getIntArray("memberTypes");

        viewModel = new KeyedViewModelProvider(this).get(ArticleListViewModel.class);
        adapter = new ArticleAdapter(getFbActivity());
        viewMorningContent.setLayoutManager(new LinearLayoutManager(getContext()));
        viewMorningContent.setAdapter(adapter);

        initView();

        registerAudioListener();

        checkMemberAndLoad();

        bindListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10 with RESULT_OK and an intent tells the adapter which article changed; a
        // missing articleId is read as 0.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            long currentArticleId = data.getLongExtra("articleId", 0);
            adapter.updateArticle(currentArticleId);
        }
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("sync.member.status")) {
            checkMemberAndLoad();
        }
    }

    /**
     * Releases the push dialog and drops it so later null checks skip it, and unregisters from the
     * audio singleton.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (pushDialog != null) {
            pushDialog.dismiss();
            pushDialog.release();
            pushDialog = null;
        }

        AudioManager.getInstance().removeListener(this);
    }

    /**
     * Dismisses the push dialog whenever the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (pushDialog != null) {
            pushDialog.dismiss();
        }
    }

    @Override
    public void onAudioParamSet(AudioParam param) {

    }

    /**
     * Posts to the UI thread before touching views, restores the floating player and rebinds every
     * row.
     */
    @Override
    public void onAudioStart(Audio audio) {
        getFbActivity().runOnUiThread(() -> {
            audioViewManager.restore();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onAudioPause(Audio audio) {
        getFbActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
    }

    @Override
    public void onAudioProgress(int currentTime, int duration) {

    }

    public void onStateChanged(boolean state) {

    }

    @Override
    public String getPageId() {
        return "tc_freecourse_reading";
    }
}
