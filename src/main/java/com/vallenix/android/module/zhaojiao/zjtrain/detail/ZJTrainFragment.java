/*
 * Shows one chapter page of the course detail pager: it lists the chapter's cards and routes a
 * tapped card to an article, video, recite practice, schedule or exercise screen. putArguments
 * stores the chapter, course id, purchase flag and page index in the arguments, and
 * setupChapterList reads them back in onViewCreated, so the arguments must be set before the
 * fragment is created. Clicks are gated first by purchase and page index, then by card status.
 * Most launched screens call refreshParentDetail when they return, which reloads the host
 * activity's detail. recordStudyProgress reports a card as studied for the course.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardBookDetailBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.bean.BookExtBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.data.ExerciseStatus;
import com.vallenix.android.module.zhaojiao.zjtrain.R;
import com.vallenix.android.module.zhaojiao.zjtrain.databinding.ZjtrainFragmentDetailBinding;
import com.vallenix.android.module.zhaojiao.zjtrain.databinding.ZjtrainLayoutDialogBinding;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.CardItemBean;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.ChapterItemBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.ChapterDetailAdapter;
import unnamed.CollectionUtils;
import unnamed.ExerciseApi;
import unnamed.IoScheduler;
import unnamed.JsonParser;
import unnamed.MainScheduler;
import unnamed.RouteRequest;
import unnamed.ToastHelper;
import unnamed.TextCipher;
import unnamed.ZJTrainApi;

public class ZJTrainFragment extends FbFragment {

    public long trainCourseId;
    public ChapterItemBean chapter;
    public ZjtrainFragmentDetailBinding binding;
    public ChapterDetailAdapter chapterAdapter;
    /**
     * When true, the card tags are shown and the unlock dialog is never shown.
     */
    public boolean buyed;
    /**
     * The page index in the pager. Index 0 is the only page usable without buying.
     */
    public int position;

    /**
     * Writes the arguments under the same keys that setupChapterList reads. The chapter is stored
     * as a Parcelable.
     */
    public static void putArguments(
            ZJTrainFragment fragment,
            ChapterItemBean chapter,
            long trainCourseId,
            boolean buyed,
            int pos) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", chapter);
        bundle.putLong("key_trainId", trainCourseId);
        bundle.putBoolean("key_buyed", buyed);
        bundle.putInt("key_pos", pos);
        fragment.setArguments(bundle);
    }

    @Nullable
    @Override
    public View createContentView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zjtrain_fragment_detail, container, false);
        binding = ZjtrainFragmentDetailBinding.bind(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupChapterList();
        setupChapterClick();
    }

    public final void setupChapterList() {
        // Requires putArguments to have been called. Missing keys read back as null, 0 or false.
        chapter = getArguments().getParcelable("key_data");
        trainCourseId = getArguments().getLong("key_trainId");
        buyed = getArguments().getBoolean("key_buyed");
        position = getArguments().getInt("key_pos");
        binding.detailContent.setLayoutManager(new LinearLayoutManager(getContext()));
        chapterAdapter = new ChapterDetailAdapter();
        chapterAdapter.setChapter(chapter);
        // Card tags are shown only for a bought course.
        chapterAdapter.showTags = buyed;
        binding.detailContent.setAdapter(chapterAdapter);
    }

    public final void setupChapterClick() {
        // Any unbought page other than page 0 shows the unlock dialog, whatever the card status.
        // Otherwise a card opens when its status is 2, or when its status is 1 and deBlock is set.
        // Any other status only shows a toast. For example, a bought course with a card of status
        // 1 and deBlock false gets the toast.
        chapterAdapter.itemClickListener =
                cardItem -> {
                    if (!buyed && position != 0) {
                        showUnlockDialog();
                    } else if (cardItem.status == 2
                            || (cardItem.status == 1 && cardItem.deBlock)) {
                        handleCardClick(cardItem);
                    } else {
                        ToastHelper.show("完成之前卡片学习，可解锁");
                    }
                };
    }

    /**
     * Builds the unlock dialog with no outside or back cancel, so only its two buttons close it.
     * Buy opens the host's sale guide and dismisses the dialog only when the host is
     * ZJTrainDetailActivity; under any other host the dialog stays open.
     */
    public final void showUnlockDialog() {
        BaseDialog baseDialog =
                new BaseDialog(getContext(), getDialogManager(), null) {
                    @Override
                    public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        View root =
                                getLayoutInflater().inflate(R.layout.zjtrain_layout_dialog, null);
                        ZjtrainLayoutDialogBinding dialogBinding =
                                ZjtrainLayoutDialogBinding.bind(root);

                        dialogBinding.close.setOnClickListener(
                                view -> {
                                    dismiss();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                });

                        dialogBinding.buy.setOnClickListener(
                                view -> {
                                    if (ZJTrainFragment.this.getActivity() instanceof ZJTrainDetailActivity) {
                                        ((ZJTrainDetailActivity) ZJTrainFragment.this.getActivity()).openSaleGuide();
                                        dismiss();
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                });
                        setContentView(root);
                        setCancelable(false);
                    }
                };
        baseDialog.show();
    }

    /**
     * Type 5 opens the article route at once and reports progress straight after launching,
     * whatever the card status. Types 1, 2, 3, 4 and 6 first fetch the card detail. Any other type
     * only reports progress and opens nothing.
     */
    public final void handleCardClick(CardItemBean cardItem) {
        if (cardItem.type == 5) {
            RouteRequest.RouteRequestBuilder articleRequest = new RouteRequest.RouteRequestBuilder();
            articleRequest.uriString(
                    String.format("/article/detail?articleId=%s", cardItem.typeBusinessId));
            RouteRequest routeRequest = articleRequest.build();
            getRouteLauncher().launch(getContext(), routeRequest, result -> refreshParentDetail());
            recordStudyProgress(cardItem.id);
        } else if (cardItem.type == 3
                || cardItem.type == 2
                || cardItem.type == 1
                || cardItem.type == 4
                || cardItem.type == 6) {
            // The progress dialog shown by the lambda below is dismissed in onFinish.
            ZJTrainApi.create()
                    .getCardDetail(cardItem.id)
                    .C0(IoScheduler.get())
                    .j0(MainScheduler.get())
                    .H(disposable -> getDialogManager().showProgress(getActivity(), ""))
                    .subscribe(
                            new ApiObserverCommon<BaseRsp<CardItemBean>>(this) {
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    ZJTrainFragment.this.getDialogManager().dismissProgress();
                                }

                                @Override
                                public void onSuccess(BaseRsp<CardItemBean> baseRsp) {
                                    // The branch follows the type of the tapped card, not of the
                                    // fetched detail. Type 3 parses episodeDetail JSON into an
                                    // Episode and shows a toast if that yields null. Type 4 starts
                                    // recite practice from the card list, and type 6 opens the
                                    // schedule home screen.
                                    if (cardItem.type == 3) {
                                        Episode episode =
                                                JsonParser.fromJson(
                                                        baseRsp.getData().episodeDetail,
                                                        Episode.class);
                                        if (episode == null) {
                                            ToastUtils.showShort("视频异常");
                                        } else {
                                            openEpisode(episode, cardItem.status, cardItem.id);
                                        }
                                    } else if (cardItem.type == 4) {
                                        startRecitePractise(baseRsp.getData().cardList, cardItem);
                                    } else if (cardItem.type == 6) {
                                        RouteRequest.RouteRequestBuilder builder =
                                                new RouteRequest.RouteRequestBuilder();
                                        // The schedule screen receives the exercise list, the card
                                        // name as its title, the card id as levelId, and the
                                        // course id.
                                        builder.addArgument(
                                                "scheduleListBean",
                                                baseRsp.getData().reciteExerciseList);
                                        builder.addArgument("title", cardItem.name);
                                        builder.addArgument("levelId", cardItem.id);
                                        builder.addArgument("trainCourseId", trainCourseId);
                                        builder.uriString("/zjkpxx/schedule/home");
                                        RouteRequest routeRequest = builder.build();
                                        ZJTrainFragment.this.getRouteLauncher().launch(
                                                        ZJTrainFragment.this.getContext(),
                                                        routeRequest,
                                                        result -> refreshParentDetail());
                                    } else {
                                        // Types 1 and 2 reach here and open the exercise named by
                                        // the fetched exerciseId and question-bank prefix.
                                        openExercise(
                                                baseRsp.getData().exerciseId,
                                                baseRsp.getData().tikuCoursePrefix,
                                                cardItem.status,
                                                cardItem.id);
                                    }
                                }
                            });

        } else {
            recordStudyProgress(cardItem.id);
        }
    }

    /**
     * Builds one route from the episode, with bizType, bizId, download and favorite arguments
     * shared by every branch. For mediaType 0, playStatus 1 opens the live route and playStatus 3
     * opens the offline or lecture video route; type 19 picks the explore variants. playStatus 0
     * and any other value only show a toast. mediaType 1 opens the replay route, and any other
     * mediaType opens nothing.
     */
    public final void openEpisode(Episode episode, int status, long cardId) {
        RouteRequest.RouteRequestBuilder requestBuilder = new RouteRequest.RouteRequestBuilder();
        requestBuilder.addArgument("bizType", episode.getBizType());
        requestBuilder.addArgument("downloadEnable", true);
        requestBuilder.addArgument("favoriteEnable", true);
        requestBuilder.addArgument("bizId", episode.getBizId());

        String kePrefix = episode.getKePrefix();
        long courseId = episode.getBizId();
        long episodeId = episode.getId();

        if (0 == episode.getMediaType()) {
            if (1 == episode.getPlayStatus()) {
                if (episode.getType() == 19) {
                    // For example, kePrefix "p", episodeId 7 and courseId 3 give
                    // "/webrtc/live/p/episode/7?bizId=3".
                    requestBuilder.uriString(
                            String.format(
                                    "/webrtc/live/explore/%s/episode/%s?bizId=%s",
                                    kePrefix, episodeId, courseId));
                } else {
                    requestBuilder.uriString(
                            String.format(
                                    "/webrtc/live/%s/episode/%s?bizId=%s",
                                    kePrefix, episodeId, courseId));
                }
                RouteRequest request = requestBuilder.build();
                getRouteLauncher().launch(getContext(), request, result -> refreshParentDetail());
            } else if (3 == episode.getPlayStatus()) {
                if (episode.getType() == 19) {
                    requestBuilder.uriString(
                            String.format(
                                    "/webrtc/offline/explore/%s/episode/%s?bizId=%s",
                                    kePrefix, episodeId, courseId));
                } else {
                    requestBuilder.uriString(
                            String.format(
                                    "/%s/lecture/%s/episode/%s/video",
                                    kePrefix, courseId, episodeId));
                }
                RouteRequest request = requestBuilder.build();
                getRouteLauncher().launch(getContext(), request, result -> refreshParentDetail());
            } else if (episode.getPlayStatus() == 0) {
                com.blankj.utilcode.util.ToastUtils.showShort("课程尚未开始");
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort("数据异常");
            }
        } else if (1 == episode.getMediaType()) {
            requestBuilder.uriString(String.format("/%s/video/replay/%s", kePrefix, episodeId));
            RouteRequest request = requestBuilder.build();
            getRouteLauncher().launch(getContext(), request, result -> refreshParentDetail());
        }
        // Progress is reported for status 1 even when a branch above only showed a toast.
        if (status == 1) {
            recordStudyProgress(cardId);
        }
    }

    /**
     * Sends a study report for this card within trainCourseId. The result is not observed here, so
     * a failure changes nothing on screen.
     */
    public final void recordStudyProgress(long cardId) {
        ZJTrainApi.create()
                .reportCardStudy(trainCourseId, cardId)
                .C0(IoScheduler.get())
                .w0();
    }

    /**
     * Reloads the host's detail, which rebuilds the pager and tabs with fresh card statuses. It
     * does nothing under any other host.
     */
    public final void refreshParentDetail() {
        if (getActivity() instanceof ZJTrainDetailActivity) {
            ((ZJTrainDetailActivity) getActivity()).loadTrainDetail();
        }
    }

    /**
     * 打开记忆习题
     */
    public final void startRecitePractise(CardBookDetailBean cardBookDetailBean, CardItemBean cardItem) {
        // Replaces each card's title and content, in place, with the result of TextCipher.decrypt
        // under the named key before the practice screen gets them. Any exception in this method
        // is caught and printed, and nothing opens.
        try {
            for (CardContentBean cardListBean : cardBookDetailBean.cardExts) {
                cardListBean.title =
                        TextCipher.decrypt(cardListBean.title, "CARD_DECRYPT_KEY");
                cardListBean.content =
                        TextCipher.decrypt(cardListBean.content, "CARD_DECRYPT_KEY");
            }
            // An empty card list returns without navigating.
            if (cardBookDetailBean == null || CollectionUtils.isEmpty(cardBookDetailBean.cardExts)) {
                return;
            }

            BookExtBean bookExtBean = new BookExtBean();
            bookExtBean.cardListBean = cardBookDetailBean.cardExts;
            bookExtBean.reciteBookId = cardBookDetailBean.reciteBook.id;
            // typeFrom is fixed at 2, and bookFinished is true only when the card status is 2.
            bookExtBean.typeFrom = 2;
            bookExtBean.bookFinished = cardItem.status == 2;
            bookExtBean.trainCourseId = trainCourseId;
            bookExtBean.levelId = cardItem.id;
            bookExtBean.tiCoursePrefix = cardItem.tikuCoursePrefix;
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.uriString("/zjkpxx/practise");
            builder.addArgument("bookExtBean", bookExtBean);
            RouteRequest routeRequest = builder.build();
            getRouteLauncher().launch(getContext(), routeRequest, result -> refreshParentDetail());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the question bank chosen by prefix. A submitted exercise opens its report and an
     * unsubmitted one opens the exercise itself. For example, prefix "p" and exerciseId 42 give
     * "/p/exercise/42/report" or "/p/exercise/42".
     */
    public final void openExercise(long exerciseId, String prefix, int status, long cardId) {
        ExerciseApi.create(prefix)
                .getExerciseStatus(exerciseId)
                .H(disposable -> getDialogManager().showProgress(getActivity(), ""))
                .subscribe(
                        new ApiObserverCommon<ExerciseStatus>(this) {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                ZJTrainFragment.this.getDialogManager().dismissProgress();
                            }

                            @Override
                            public void onSuccess(ExerciseStatus exerciseStatus) {
                                RouteRequest request;
                                if (exerciseStatus.isSubmitted()) {
                                    RouteRequest.RouteRequestBuilder builder =
                                            new RouteRequest.RouteRequestBuilder();
                                    builder.uriString(
                                            String.format(
                                                    "/%s/exercise/%s/report",
                                                    prefix, exerciseId));
                                    request = builder.build();
                                } else {
                                    RouteRequest.RouteRequestBuilder builder =
                                            new RouteRequest.RouteRequestBuilder();
                                    builder.uriString(
                                            String.format(
                                                    "/%s/exercise/%s", prefix, exerciseId));
                                    request = builder.build();
                                }
                                ZJTrainFragment.this.getRouteLauncher().launch(
                                                ZJTrainFragment.this.getContext(),
                                                request,
                                                result -> refreshParentDetail());
                            }
                        });
        // Runs straight after subscribing, before the status response arrives, and only for cards
        // of status 1.
        if (status == 1) {
            recordStudyProgress(cardId);
        }
    }
}
