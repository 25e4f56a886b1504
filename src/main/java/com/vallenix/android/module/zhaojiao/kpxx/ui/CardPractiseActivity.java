/*
 * Runs a flashcard recitation screen: a swipeable pager of cards that the user recites by holding
 * a microphone button or typing, with an audio-listening mode and a schedule (plan) mode that has
 * its own bottom bar. Launch parameters arrive in a BookExtBean, and onCreate copies them into
 * fields in initData. initViews then builds the pager and calls initComponents before
 * initListeners, because the listeners use the view model and recognizer that initComponents
 * creates. Passing a card plays an SVGA animation whose finish callback either loads pass info
 * through the view model, which leads to a finish popup or the next card, or moves straight on.
 * Handlers share currentIndex, studyMode, eyeClosed and cardList, and most exits go through
 * finishWithResult, which hands the book id back to the caller.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.zhaojiao.kpxx.CustomXunfeiSpeechRecognizer;
import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.ZJKpxxUtil;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardBookDetailBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentShareBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardPassBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.UserBookData;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxCardPractiseActivityBinding;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxItemTrainFinishBinding;
import com.vallenix.android.module.zhaojiao.kpxx.ui.bean.BookExtBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.bean.FinishBean;
import com.vallenix.android.module.zhaojiao.kpxx.widget.CardContentShareView;
import com.vallenix.android.module.zhaojiao.kpxx.widget.CardShareDialog;
import com.vallenix.android.module.zhaojiao.kpxx.widget.CardView;
import com.vallenix.android.module.zhaojiao.kpxx.widget.KeyboardHeightProvider;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.speech.xunfei.XunfeiSpeechRecognizer;
import unnamed.ThemePlugin;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.share.QrCodeBean;
import com.vallenix.android.zhaojiao.common.utils.Status;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.gson.JsonElement;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.List;

import unnamed.AccountHolder;
import unnamed.AndroidSchedulers;
import unnamed.ApiServiceProvider;
import unnamed.AppContext;
import unnamed.AudioPlayerManager;
import unnamed.BaseDialog;
import unnamed.BiConsumer;
import unnamed.BookSwitchEvent;
import unnamed.CardPagerAdapter;
import unnamed.CardService;
import unnamed.CollectionUtils;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.mse;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.FeatureSwitch;
import unnamed.InputMethodHelper;
import unnamed.Observable;
import unnamed.ObservableEmitter;
import unnamed.ObservableOnSubscribe;
import unnamed.BookCardPosition;
import unnamed.PermissionRequest;
import com.google.android.exoplayer2.Player;
import unnamed.PrefUtils;
import unnamed.Resource;
import unnamed.RouteRequest;
import unnamed.Router;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import unnamed.Schedulers;
import unnamed.ShareChannels;
import unnamed.StatusBarHelper;
import unnamed.StatusBarUtils;
import unnamed.StatusObserver;
import unnamed.StudyReporter;
import unnamed.ViewModelProvider;

/**
 * The route path is the same one launchPractise builds, so those requests open this activity with
 * bookExtBean injected as a parameter.
 */
@Route({"/zjkpxx/practise"})
public class CardPractiseActivity extends BaseActivity implements View.OnClickListener {

    @ViewBinding
    public ZjkpxxCardPractiseActivityBinding mainBinding;
    // Created once, on the first window focus, and released in onDestroy.
    public KeyboardHeightProvider keyboardProvider;
    // Guards initKeyboardListener so it runs only on the first time the window gains focus.
    public boolean keyboardListening;
    public AudioPlayerManager audioPlayer;
    // 1 while the soft keyboard is judged open and 0 otherwise; the height listener runs its
    // close-down steps only when the state goes from 1 back to 0.
    public int keyboardState;
    // Set each time the train-finish dialog is created; its confirm button is wired there.
    public ZjkpxxItemTrainFinishBinding finishBinding;

    // Launch parameters. initData copies most of them into fields, but schedule values such as
    // bookFinished, scheduleNextName, scheduleStep, levelId and trainCourseId are read straight
    // from this bean later.
    @RequestParam
    public BookExtBean bookExtBean;
    //当前进度
    public int currentIndex;
    //类型
    public int studyMode;

    public SoundPool soundPool;
    // Holds the result of subscribing to BookSwitchEvent in initListeners; disposed in onDestroy
    // if not already disposed.
    public mse eventDisposable;
    // Cards shown by the pager. The adapter's cards field points at the same list, and the
    // book-detail callback replaces both together.
    public List<CardContentBean> cardList;
    public int reciteBookId;
    // False until the first microphone release; the first press hides the eye-close control and
    // the first release plays the guide animation.
    public boolean firstRecordDone;

    // Built in initComponents and attached to the SVGA view each time loadSvgaAnimation runs; its
    // onFinished drives what happens after a pass.
    public SVGACallback studyCallback;
    public CardPractiseViewModel viewModel;
    public CardPagerAdapter pagerAdapter;
    public CustomXunfeiSpeechRecognizer speechRecognizer;
    // Recreated on each microphone press so recognized fragments from one hold are joined and
    // shown together.
    public StringBuilder speechBuilder;

    public PopupWindow moreSettingPopup;
    public ImageView collectIcon;
    public CheckedTextView dayNightCheck;
    public View moreContainer;
    public TextView collectLabel;
    public TextView shareLabel;
    public TextView audioLabel;
    public ImageView shareIcon;
    public ImageView audioIcon;
    public View audioSettingContainer;
    public View collectContainer;
    public View shareContainer;
    public PopupWindow finishPopup;
    public TextView durationText;
    public TextView pointsText;
    public TextView daysText;
    public ProgressBar studyProgress;
    public TextView congratsText;
    public ImageView finishIcon;
    public TextView shareButton;
    public TextView againButton;
    public TextView progressText;
    public View exerciseContainer;
    // The pass from the latest showFinishPopup call; the popup's buttons read it at click time
    // because the popup and its listeners are built only once.
    public CardPassBean finishPass;
    public CardPlayController cardPlayController;
    public PopupWindow inputPopup;
    public View inputPopContainer;
    public TextView inputTitle;
    public TextView inputContent;
    public TextView inputCancel;
    public EditText inputEdit;

    //本次背诵过程中是否锁定
    public boolean locked = false;
    // Seen values are 0, 1 and 2: 1 swaps the study-mode button for sharing, 2 (preview) takes its
    // course prefix from the bean and locks swiping until the book is finished.
    public int typeFrom;
    //眨眼或者闭眼
    public boolean eyeClosed;
    //今日背诵比例
    public float todayStudyRate;
    //计划模式，0 为无计划
    public int scheduleMode;

    // Opens the screen with typeFrom 0, the value that shows the share entry in the more-settings
    // popup and makes the exit dialog's submit button record the card.
    public static void startPractiseByCards(Activity activity, List<CardContentBean> cardList,//卡片列表
                                            int reciteBookId,//书本id
                                            float todayStudyRate,//今日背诵比例
                                            int currentIndex) {//跳转到索引
        startPractiseWithType(activity, cardList, reciteBookId, todayStudyRate, currentIndex, 0);
    }

    // Packs the arguments into a BookExtBean; schedule fields stay at their defaults, so
    // scheduleMode is whatever BookExtBean initializes it to.
    public static void startPractiseWithType(Activity activity, List<CardContentBean> cardList,//卡片列表
                                             int reciteBookId,//书本id
                                             float todayStudyRate,//今日背诵比例
                                             int currentIndex, int typeFrom) {//跳转到索引
        BookExtBean bookExtBean = new BookExtBean();
        bookExtBean.cardListBean = cardList;
        bookExtBean.todayStudyRate = todayStudyRate;
        bookExtBean.reciteBookId = reciteBookId;
        bookExtBean.position = currentIndex;
        bookExtBean.typeFrom = typeFrom;
        launchPractise(activity, bookExtBean);

    }


    // Routes with request code 1, so the caller receives the RESULT_OK intent with reciteBookId
    // that finishWithResult sets.
    public static void launchPractise(Activity activity, BookExtBean bookExtBean) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.path("/zjkpxx/practise");
        builder.addParam("bookExtBean", bookExtBean);
        builder.requestCode(1);
        RouteRequest request = builder.build();

        Router.getInstance().route(activity, request);
    }

    // initData must run before initViews, because initViews reads cardList, currentIndex,
    // scheduleMode and typeFrom from the fields initData fills.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is not resized for the keyboard; the keyboard height listener moves the
        // bottom layout itself by translating it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        StatusBarHelper.makeTransparent(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), 0);
        // If initData calls finish() for an empty list, initViews still runs afterwards and takes
        // its empty-list branch.
        initData();
        initViews();
    }

    public void initViews() {
        // A pool of up to five streams holds the right and wrong sounds; both ids go to the
        // adapter, and the pool is released in onDestroy.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        int errorId = soundPool.load(this, R.raw.zjkpxx_sound_error, 1);
        int rightId = soundPool.load(this, R.raw.zjkpxx_sound_right, 1);
        pagerAdapter = new CardPagerAdapter(this, soundPool, rightId, errorId, scheduleMode);
        pagerAdapter.cards = cardList;
        mainBinding.viewPager.setAdapter(pagerAdapter);
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still created.
        mainBinding.viewPager.setOffscreenPageLimit(0);

        // The status bar is made transparent in onCreate, so the title bar is pushed down by the
        // status bar height to stay below it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainBinding.viewTitleBar.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        mainBinding.viewTitleBar.setLayoutParams(layoutParams);

        // The exit dialog keeps its layout margin and gains the status bar height on top of it.
        ConstraintLayout.LayoutParams flCl = (ConstraintLayout.LayoutParams) mainBinding.viewExitDialog.getLayoutParams();
        flCl.topMargin = flCl.topMargin + StatusBarUtils.getStatusBarHeight(this);
        mainBinding.viewExitDialog.setLayoutParams(flCl);

        if (FeatureSwitch.isMainChannel() || FeatureSwitch.isSubChannel()) {
            StudyReporter.getInstance().reportStudy(2, reciteBookId);
        }
        // Clamps an out-of-range start index to the last card; for 5 cards and a requested index 7
        // the pager opens on index 4.
        if (cardList != null && cardList.size() > 0) {
            if (currentIndex > cardList.size() - 1) {
                currentIndex = cardList.size() - 1;
            }
            mainBinding.viewPager.setCurrentItem(currentIndex);
            updateReciteState(currentIndex);
        } else {
            ToastUtils.showShort("暂无卡片");
        }

        // Sizes the progress fill from todayStudyRate once the background has been measured.
        updateProgressWidth();

        // The screen always opens in recite mode (2), whatever value toggleStudyMode last saved to
        // preferences.
        studyMode = 2;
        updateTopBar(studyMode);
        updatePagerMargin(studyMode);
        updateBottomPanel(studyMode);

        updatePagerScrollEnabled();
        // Creates the view model, recognizer and play controller; initListeners right after
        // observes the view model, so these two calls must keep this order.
        initComponents();
        initListeners();
        applyTheme();
    }

    public void initListeners() {
        // Hold-to-talk: pressing starts recognition and expands the recite panel, releasing stops
        // it and collapses the panel. Returning true on every event keeps the gesture, so
        // ACTION_UP reaches this listener.
        mainBinding.viewRecite.setOnMicroTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A locked card blocks recording on both press and release and shows the same
                    // toast.
                    if (locked) {
                        ToastUtils.showShort("背诵完前面考点才可解锁本考点哦~");
                        EventTracker.trackEventWithAttr(600103315L, "按钮情况", "锁定");
                        return true;
                    }
                    EventTracker.trackEventWithAttr(600103315L, "按钮情况", "可录音");
                    // A fresh builder per press means text from an earlier hold is not shown
                    // again.
                    speechBuilder = new StringBuilder();
                    PermissionRequest permissionRequest = PermissionRequest.with(CardPractiseActivity.this);
                    permissionRequest.permission("android.permission.RECORD_AUDIO");
                    // Listening starts only after the audio permission is granted; the panel
                    // animations below run at once, whether or not permission is given.
                    permissionRequest.request(granted -> {
                        if (granted) {
                            speechRecognizer.startListening();
                        } else {
                            ToastUtils.showLong("请允许权限申请");
                        }
                    });

                    mainBinding.viewRecite.setSpeechText("");
                    mainBinding.viewRecite.setExpanded(true);
                    mainBinding.viewRecite.startMicPulse();
                    mainBinding.viewRecite.startIconPulse();
                    mainBinding.viewRecite.slideInPanel();

                    // Restores the card's default bottom blank space while the panel is open.
                    getCurrentCardView().layoutBottomBlankDefault();
                    if (!firstRecordDone) {
                        mainBinding.viewRecite.setEyeCloseVisible(false);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (locked) {
                        ToastUtils.showShort("背诵完前面考点才可解锁本考点哦~");
                        return true;
                    }
                    // Stops only if the recognizer is still listening, since a denied permission
                    // means it never started.
                    if (speechRecognizer.isListening()) {
                        speechRecognizer.stopListening();
                    }
                    mainBinding.viewRecite.setExpanded(false);
                    mainBinding.viewRecite.stopIconPulse();

                    mainBinding.viewRecite.stopMicPulse();
                    mainBinding.viewRecite.slideOutPanel();


                    // Releasing also reopens the eye state, so a card hidden by eye-close is back
                    // to its open state after each attempt.
                    getCurrentCardView().reset();
                    eyeClosed = false;
                    updateEyeState();
                    if (!firstRecordDone) {
                        showRecordGuide();
                        firstRecordDone = true;
                    }
                }
                // Every action is consumed, including moves and cancels, so the recite view's own
                // touch handling never sees them.
                return true;
            }
        });

        mainBinding.ivPause.setOnClickListener(this);
        mainBinding.viewContinueStudy.setOnClickListener(this);
        mainBinding.viewTopStudy.setOnClickListener(this);
        mainBinding.viewInputSend.setOnClickListener(this);
        mainBinding.viewInputTop.setOnClickListener(this);
        mainBinding.viewStudyMode.setOnClickListener(this);
        mainBinding.viewSettingMore.setOnClickListener(this);

        mainBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the shared index in step with swipes and with setCurrentItem calls from
                // buttons and the play controller.
                currentIndex = position;
                updateReciteState(currentIndex);
                // The adapter may not have built the selected page's view yet; the card is bound
                // only when it exists.
                if (pagerAdapter.getCardView(currentIndex) != null) {
                    getCurrentCardView().bindData(cardList.get(position), currentIndex, cardList.size());
                }
                mainBinding.viewScheduleBar.setMasterCommitMode(false);
                // The previous button is dimmed on the first card, and each page change leaves
                // master-commit mode.
                mainBinding.viewScheduleBar.setDimmed(position == 0);
                // On the last card the bar shows the continue state only when the book is
                // finished; for 10 cards that means position 9 with bookFinished true.
                mainBinding.viewScheduleBar.setContinueState(position == cardList.size() - 1 && bookExtBean.bookFinished, bookExtBean.scheduleNextName);
                if (position == cardList.size() - 1) {
                    if (bookExtBean.bookFinished) {
                        mainBinding.viewScheduleBar.setOnNextText("继续" + bookExtBean.scheduleNextName);
                    } else {
                        mainBinding.viewScheduleBar.setOnNextText("完成");
                    }
                } else {
                    mainBinding.viewScheduleBar.setOnNextText("下一个");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Pass flow: showing and hiding progress follow the request status, and on success the
        // daily rate, progress bar and studied flag of the current card are updated first.
        viewModel.passInfo.observe(this, new StatusObserver<Resource<CardPassBean>>() {
            @Override
            public void onChanged(Resource<CardPassBean> data) {
                if (data.status == Status.Start) {
                    getDialogManager().showProgress(CardPractiseActivity.this, "");
                } else if (data.status == Status.Error) {
                    getDialogManager().dismissProgress();
                } else if (data.status == Status.Success) {
                    getDialogManager().dismissProgress();
                    CardPassBean cardPassBean = data.data;
                    UserBookData userPracticeStat = cardPassBean.userPracticeStat;
                    todayStudyRate = userPracticeStat.todayStudyRate;
                    updateProgressWidth();
                    // The size check keeps the flag write in range when currentIndex points past
                    // the list.
                    if (currentIndex < pagerAdapter.cards.size()) {
                        //当前卡片已背诵过
                        pagerAdapter.cards.get(currentIndex).isStudy = true;
                    }
                    // While the activity is only STARTED, not RESUMED, the progress update above
                    // is kept but the popup or the move to the next card is skipped.
                    if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
                        return;
                    }

                    // Preview mode asks for the train-finish summary only while the book is not
                    // yet finished; otherwise nothing further happens here.
                    if (typeFrom == 2) {
                        if (!bookExtBean.bookFinished) {
                            requestTrainFinish();
                        }
                    } else {
                        // A pass that asks for sharing shows the finish popup, except when
                        // typeFrom is 1; all other passes move straight to the next card.
                        if (cardPassBean.needShare && typeFrom != 1) {
                            showFinishPopup(cardPassBean);
                        } else {
                            onNext();
                        }
                    }
                }
            }
        });

        // The outcome of submitStudy closes the screen either way; an error only adds a failure
        // toast before finishing.
        viewModel.studyRecord.observe(this, new StatusObserver<Resource<JsonElement>>() {
            @Override
            public void onChanged(Resource<JsonElement> data) {
                if (data.status == Status.Start) {
                    getDialogManager().showProgress(CardPractiseActivity.this, "");
                } else if (data.status == Status.Error) {
                    getDialogManager().dismissProgress();
                    ToastUtils.showShort("保存失败");
                    finishWithResult();
                } else if (data.status == Status.Success) {
                    getDialogManager().dismissProgress();
                    finishWithResult();
                }
            }
        });

        // Loading the QR code is the step before sharing: its url is put into the share image
        // built by showShareDialog.
        viewModel.qrCode.observe(this, new StatusObserver<Resource<QrCodeBean>>() {
            @Override
            public void onChanged(Resource<QrCodeBean> data) {
                if (data.status == Status.Start) {
                    getDialogManager().showProgress(CardPractiseActivity.this, "");
                } else if (data.status == Status.Error) {
                    getDialogManager().dismissProgress();
                } else if (data.status == Status.Success) {
                    getDialogManager().dismissProgress();
                    showShareDialog(data.data.codeUrl);
                }
            }
        });
        // This activity finishes whenever a BookSwitchEvent is posted, including the one posted by
        // its own finish popup.
        eventDisposable = EventBus.getInstance().toObservable(BookSwitchEvent.class).n(event -> finishWithResult());
        mainBinding.viewInputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done, or an Enter key-down submits the typed answer; the listener returns
                // true in every case, so the IME action is always consumed.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || ((null != event) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction()))) {
                    submitInput();
                }
                return true;
            }
        });

        mainBinding.viewExitLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainBinding.viewExitLayer.setVisibility(View.GONE);
            }
        });
        // Replaces the activity-wide listener set in the list above, so this button only hides the
        // exit layer and logs.
        mainBinding.viewContinueStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainBinding.viewExitLayer.setVisibility(View.GONE);
                EventTracker.trackEvent(60010331L);
            }
        });
        mainBinding.viewTopStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainBinding.viewExitLayer.setVisibility(View.GONE);
                // With typeFrom 0 the card is submitted and the studyRecord observer finishes the
                // screen; other types finish at once.
                if (typeFrom == 0) {
                    submitCurrentCard();
                } else {
                    finishWithResult();
                }
                EventTracker.trackEvent(600103312L);
            }
        });
        mainBinding.viewDayNightRight.setOnClickListener(this);
        // Dragging the seek bar reports through this consumer, which turns the bar's fraction into
        // a player position.
        mainBinding.viewAudioControl.setSeekAudioConsumer(o -> seekAudioProgress());

        mainBinding.viewAudioControl.setListener(this);

        mainBinding.viewRecite.setOnKeyBoardClickConsumer(o -> {
            EventTracker.trackEvent(60010332L);
            showInputKeyboard();
        });
        mainBinding.viewRecite.setOnNextClickConsumer(o -> onNextClicked());
        mainBinding.viewRecite.setOnEyeClickConsumer(o -> toggleEyeClose());
        mainBinding.viewScheduleBar.setOnEyeClickListener(v -> toggleEyeClose());
        // Steps back one card and clamps at 0; onPageSelected then rebinds the card and updates
        // the bar.
        mainBinding.viewScheduleBar.setOnPreClickListener(v -> {
            currentIndex--;
            if (currentIndex < 0) {
                currentIndex = 0;
            }
            mainBinding.viewPager.setCurrentItem(currentIndex);
        });
        mainBinding.viewScheduleBar.setOnNextClickListener(v -> onNext());
        // Commit marks the bar as committed and asks the current card to show its answer state;
        // "master again" below rebinds the card to undo that.
        mainBinding.viewScheduleBar.setOnCommitClickListener(v -> {
            mainBinding.viewScheduleBar.setMasterCommitMode(true);
            getCurrentCardView().refreshAnswerState();
        });
        mainBinding.viewScheduleBar.setOnMasterAgainListener(v -> {
            if (cardList != null) {
                getCurrentCardView().bindData(cardList.get(currentIndex), currentIndex, cardList.size());
            }
            mainBinding.viewScheduleBar.setMasterCommitMode(false);
        });

    }

    // Passing a card: speech and typing stop first, then the animation plays, and its onFinished
    // continues the flow.
    public void onNextClicked() {
        stopSpeechAndHideInput();
        loadSvgaAnimation();
    }

    // For typeFrom 1 this button shares instead of switching modes. Otherwise mode 1 (listening)
    // locks swiping and stops speech, and mode 2 (reciting) unlocks swiping and stops audio
    // playback.
    public final void toggleStudyMode() {
        //学习模式
        if (typeFrom == 1) {
            viewModel.loadQrCode(reciteBookId);
        } else {
            if (studyMode == 1) {
                studyMode = 2;
                mainBinding.viewPager.swipeEnabled = true;
                cardPlayController.stopPlayback();

                EventTracker.trackEvent(60011102L);
                EventTracker.trackEvent(10015035L);
            } else {
                studyMode = 1;
                mainBinding.viewPager.swipeEnabled = false;

                EventTracker.trackEvent(60011101L);
                EventTracker.trackEvent(10015034L);
                speechRecognizer.stopListening();
            }
            // The card is rebound so it redraws for the new mode before the bars and margins are
            // switched.
            if (cardList != null) {
                getCurrentCardView().bindData(cardList.get(currentIndex), currentIndex, cardList.size());
            }
            updateTopBar(studyMode);
            updatePagerMargin(studyMode);
            updateBottomPanel(studyMode);
            // The chosen mode is saved to preferences; initViews does not read it back.
            PrefUtils.putInt("sp_name_zhaojiao", "sp_zj_key_card_setting_mode", studyMode);
        }
    }

    //提交卡片练习结果
    public final void submitCurrentCard() {
        // Clamps currentIndex into the list before sending the card id and book id.
        if (currentIndex >= cardList.size()) {
            currentIndex = cardList.size() - 1;
        }
        viewModel.submitStudy(cardList.get(currentIndex).id, reciteBookId);
    }

    public void submitInput() {
        // Checks the typed text against the current card (false marks it as non-speech input) and
        // clears the field for the next try.
        getCurrentCardView().compareAnswer(mainBinding.viewInputEdit.getText().toString(), false);
        mainBinding.viewInputEdit.setText("");
    }

    public boolean isMasterCommit() {
        return mainBinding.viewScheduleBar.getIsMasterCommit();
    }

    public final void hideKeyboard() {
        InputMethodHelper.hideSoftInput(mainBinding.viewInputEdit.getContext(), mainBinding.viewInputEdit);
        mainBinding.viewInputEdit.clearFocus();
    }

    // Shows the inline input bar with the keyboard and reopens the eye state so the card is
    // visible while typing.
    public void showInputKeyboard() {
        mainBinding.viewInputBar.setVisibility(View.VISIBLE);
        mainBinding.viewInputEdit.requestFocus();
        KeyboardUtils.showSoftInput(mainBinding.viewInputEdit);
        eyeClosed = false;
        updateEyeState();
    }

    // Shared reset used before a pass and when the keyboard closes: stops listening, collapses the
    // recite panel, reopens the eye state, and hides the input bar only if it is showing.
    public void stopSpeechAndHideInput() {
        if (speechRecognizer.isListening()) {
            speechRecognizer.stopListening();
        }
        mainBinding.viewRecite.setExpanded(false);
        mainBinding.viewRecite.stopMicPulse();
        mainBinding.viewRecite.stopIconPulse();

        getCurrentCardView().reset();
        eyeClosed = false;
        updateEyeState();
        if (mainBinding.viewInputBar.getVisibility() == View.VISIBLE) {
            mainBinding.viewInputEdit.setText("");
            hideKeyboard();
            mainBinding.viewInputBar.setVisibility(View.GONE);
        }
    }

    // Back handling closes the topmost layer first, in this order: finish popup, input popup,
    // more-settings popup, audio setting popup. Only with none open does it consider leaving.
    public void handleBackPress() {
        if (finishPopup != null && finishPopup.isShowing()) {
            finishPopup.dismiss();
        } else if (inputPopup != null && inputPopup.isShowing()) {
            inputPopup.dismiss();
        } else if (moreSettingPopup != null && moreSettingPopup.isShowing()) {
            moreSettingPopup.dismiss();
        } else if (cardPlayController.isSettingShowing()) {
            cardPlayController.dismissSettingPopup();
        } else if (studyMode == 1 || scheduleMode != 0) {
            finishWithResult();
        } else {
            // In recite mode the main and sub channels show the exit confirmation layer, while the
            // lite channel finishes directly.
            if (FeatureSwitch.isMainChannel() || FeatureSwitch.isSubChannel()) {
                mainBinding.viewExitLayer.setVisibility(View.VISIBLE);
                EventTracker.trackEvent(60010330L);
            }
            if (FeatureSwitch.isLiteChannel()) {
                finishWithResult();
            }
        }
    }

    //上报当前卡片浏览
    public final void reportCardProgress() {
        // Records a view of the current card, only on the main and sub channels; the play
        // controller's complete callback calls this.
        if (FeatureSwitch.isMainChannel() || FeatureSwitch.isSubChannel()) {
            CardService cardService = ApiServiceProvider.getCardService();
            cardService.reportCardView(cardList.get(currentIndex).id, reciteBookId).C0(Schedulers.b()).w0();
        }
    }

    public void collectCard() {
        if (currentIndex >= cardList.size()) {
            currentIndex = cardList.size() - 1;
        }
        CardService cardService = ApiServiceProvider.getCardService();
        // The success handler reads currentIndex when the response arrives, not when the request
        // was sent, and marks that card collected.
        cardService.collect(cardList.get(currentIndex).id, reciteBookId)
                .C0(Schedulers.b())
                .j0(AndroidSchedulers.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<JsonElement>>(this, 0) {
                    @Override
                    public void onSuccess(BaseRsp<JsonElement> data) {
                        getDialogManager().dismissProgress();
                        cardList.get(currentIndex).isCollect = true;
                        updateCollectIcon();
                        ToastUtils.showShort("收藏成功");

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        getDialogManager().dismissProgress();
                        ApiObserverCommon.handleError(e, false);
                        // The server message is preferred; the fixed failure toast appears only
                        // when the error or its message is missing or empty.
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            ToastUtils.showShort(e.getMessage());
                        } else {
                            ToastUtils.showShort("收藏失败");
                        }
                    }
                });
    }

    // Mirror of collectCard that clears the collected flag on success.
    public void cancelCollect() {
        if (currentIndex >= cardList.size()) {
            currentIndex = cardList.size() - 1;
        }
        CardService cardService = ApiServiceProvider.getCardService();
        cardService.cancelCollect(cardList.get(currentIndex).id, reciteBookId)
                .C0(Schedulers.b())
                .j0(AndroidSchedulers.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<JsonElement>>(this, 0) {
                    @Override
                    public void onSuccess(BaseRsp<JsonElement> data) {
                        getDialogManager().dismissProgress();
                        cardList.get(currentIndex).isCollect = false;
                        updateCollectIcon();
                        ToastUtils.showShort("取消收藏成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        getDialogManager().dismissProgress();
                        ApiObserverCommon.handleError(e, false);
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            ToastUtils.showShort(e.getMessage());
                        } else {
                            ToastUtils.showShort("取消收藏失败");
                        }
                    }
                });
    }

    public final void reportCardSort() {
        CardService cardService = ApiServiceProvider.getCardService();
        // Sends the current card's id and sort value; onNext calls this after each move in
        // schedule mode.
        cardService.reportCardSort(cardList.get(currentIndex).id, reciteBookId, cardList.get(currentIndex).sort).C0(Schedulers.b()).w0();
    }

    // Fetches an exercise id for this book and opens "/prefix/exercise/id", e.g. prefix "abc" and
    // id 42 give "/abc/exercise/42". The finish popup closes only after a successful open.
    public final void requestExerciseLink() {
        String coursePrefix;
        //如果是预览模式
        if (typeFrom == 2) {
            coursePrefix = bookExtBean.tiCoursePrefix;
        } else {
            coursePrefix = CourseManager.getInstance().getCoursePrefix();
        }
        getDialogManager().showProgress(this, "");
        CardService cardService = ApiServiceProvider.getCardService();
        cardService.getLevelExercise(coursePrefix, AccountHolder.getInstance().getUserId(), 2, reciteBookId).C0(Schedulers.b()).j0(AndroidSchedulers.a()).subscribe(new ApiObserverCommon<BaseRsp<Long>>(this) {
            @Override
            public void onSuccess(BaseRsp<Long> data) {
                Router.getInstance().open(CardPractiseActivity.this, String.format("/%s/exercise/%d", coursePrefix, data.getData()));
                if (finishPopup != null && finishPopup.isShowing()) {
                    finishPopup.dismiss();
                }
            }

            @Override
            public void onFinish() {
                // The progress dialog is dismissed in onFinish, after the base call, not in
                // onSuccess.
                super.onFinish();
                getDialogManager().dismissProgress();
            }
        });
    }

    public final void hideFinishPopup() {
        if (finishPopup != null && finishPopup.isShowing()) {
            finishPopup.dismiss();
        }
    }

    public final void advanceSchedule() {
        // The pre-increment stores the next step back into the bean before it is passed on; the
        // callback finishes this activity.
        ZJKpxxUtil.startScheduleStep(this, ++bookExtBean.scheduleStep, bookExtBean.scheduleBeans, bookExtBean.levelId, bookExtBean.trainCourseId, o -> finish());
    }

    public final void showScheduleFinishDialog() {
        getDialogManager().showProgress(this, "");
        CardService cardService = ApiServiceProvider.getCardService();

        // Marks the level finished on the server, then offers a dialog whose continue action calls
        // advanceSchedule and whose other action finishes.
        cardService.finishLevel(bookExtBean.trainCourseId, bookExtBean.levelId, scheduleMode).C0(Schedulers.b()).j0(AndroidSchedulers.a()).subscribe(new ApiObserverCommon<BaseRsp>(this) {
            @Override
            public void onSuccess(BaseRsp data) {
                ZJKpxxUtil.showFinishDialog(CardPractiseActivity.this, bookExtBean.scheduleName, bookExtBean.scheduleNextName,
                        mainBinding.viewRoot, o -> advanceSchedule(), o -> finish(), scheduleMode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getDialogManager().dismissProgress();
            }
        });
    }

    public void showPassShareDialog(int shareType, String url, CardPassBean passBean) {
        // Offers share channels 0 to 3 and passes the pass bean and its share url to the dialog.
        ShareDialog2 shareDialog = new ShareDialog2(this,
                this,
                getDialogManager(),
                null,
                new int[]{0, 1, 2, 3},
                passBean,
                url,
                shareType);

        shareDialog.show();
    }

    public void showShareDialog(String url) {
        // Nothing is shown when the index is outside the list.
        if (cardList != null && currentIndex < cardList.size()) {
            new CardShareDialog(this, getDialogManager(), null, ShareChannels.DEFAULT) {
                @Override
                public Observable<ShareInfo> getShareInfo(int channel) {
                    // The share image is built only when a channel is picked and the observable is
                    // subscribed, from the card at currentIndex at that moment and the QR url
                    // passed in.
                    return Observable.create(new ObservableOnSubscribe<ShareInfo>() {
                        @Override
                        public void subscribe(ObservableEmitter<ShareInfo> emitter) throws Exception {
                            EventTracker.trackEventWithAttr(60010322L, "分享方式", ShareHelper.CHANNEL_NAMES.get(channel));
                            CardPractiseActivity activity = CardPractiseActivity.this;
                            CardContentShareBean bean = new CardContentShareBean();
                            bean.content = activity.cardList.get(activity.currentIndex).content;
                            bean.keyPoints = activity.cardList.get(activity.currentIndex).memorySkill;
                            bean.title = activity.cardList.get(activity.currentIndex).title;
                            bean.qrCodeUrl = url;
                            ShareInfo info = new ShareInfo();
                            info.setImageUrl(CardContentShareView.createShareImage(activity, bean));
                            emitter.onNext(info);
                        }
                    });
                }
            }.show();
        }
    }

    public int getCurrentStudyMode() {
        return studyMode;
    }

    // Clears the typed text before closing so the next opening starts empty.
    public void dismissInputPopup() {
        if (inputPopup != null && inputPopup.isShowing()) {
            if (inputEdit != null) {
                inputEdit.setText("");
            }
            inputPopup.dismiss();
        }
    }

    public int getReciteBookId() {
        return reciteBookId;
    }

    // Preview and schedule modes lock swiping until the book is finished; otherwise swiping is
    // locked only in listening mode (1).
    public final void updatePagerScrollEnabled() {
        if (typeFrom == 2 || scheduleMode != 0) {
            if (!bookExtBean.bookFinished) {
                mainBinding.viewPager.swipeEnabled = false;
            } else {
                mainBinding.viewPager.swipeEnabled = true;
            }
        } else {
            if (studyMode == 1) {
                mainBinding.viewPager.swipeEnabled = false;
            } else {
                mainBinding.viewPager.swipeEnabled = true;
            }
        }
    }

    // The popup is built once and reused; each call refreshes its contents from the given pass and
    // shows it if it is hidden.
    public final void showFinishPopup(final CardPassBean pass) {
        finishPass = pass;
        if (finishPopup == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.zjkpxx_card_dst_popup_item, mainBinding.viewRoot, false);

            // Its height is fixed to the root's height when the popup is first built.
            finishPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, mainBinding.viewRoot.getHeight(), true);
            finishPopup.setBackgroundDrawable(new BitmapDrawable());
            finishPopup.setClippingEnabled(false);
            finishPopup.setOutsideTouchable(true);
            durationText = popView.findViewById(R.id.viewDuration);
            pointsText = popView.findViewById(R.id.viewPoints);
            daysText = popView.findViewById(R.id.viewDays);
            studyProgress = popView.findViewById(R.id.viewProgressStudy);
            congratsText = popView.findViewById(R.id.viewCongratulations);
            finishIcon = popView.findViewById(R.id.viewFinishIcon);
            shareButton = popView.findViewById(R.id.viewShare);
            againButton = popView.findViewById(R.id.viewAgain);
            progressText = popView.findViewById(R.id.viewProgress);

            exerciseContainer = popView.findViewById(R.id.viewExercise);

            // Closing rebinds the current card so it can be recited again, unless the index is
            // past the end.
            popView.findViewById(R.id.viewClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideFinishPopup();
                    if (currentIndex >= cardList.size()) {
                        return;
                    }

                    updateReciteState(currentIndex);
                    getCurrentCardView().bindData(cardList.get(currentIndex), currentIndex, cardList.size());
                }
            });
            againButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pass of the latest showing, not the one the popup was built with.
                    CardPassBean pass = finishPass;
                    hideFinishPopup();
                    // The button text set below picks the action: after a whole-book pass it
                    // switches books by posting BookSwitchEvent and opening the book list;
                    // otherwise it moves to the next card.
                    if (againButton.getText().equals("再选一本手册")) {
                        EventBus.getInstance().post(new BookSwitchEvent());
                        AllStudyCardsActivity.launch(CardPractiseActivity.this,
                                Long.parseLong(CourseManager.getInstance().getCurrentCourse().courseSubjectId));
                    } else {
                        onNext();
                        EventTracker.trackEventWithAttr(600103318L, "弹窗类型", pass.shareType == 1 ? "初次目标完成" : (pass.shareType == 2 ? "目标超额完成" : "全书背诵完成"));
                    }
                }
            });
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardPassBean pass = finishPass;
                    showPassShareDialog(pass.shareType, pass.shareCodeUrl, pass);
                    EventTracker.trackEventWithAttr(600103317L, "弹窗类型", pass.shareType == 1 ? "初次目标完成" : (pass.shareType == 2 ? "目标超额完成" : "全书背诵完成"));

                }
            });
            exerciseContainer.setOnClickListener(v -> requestExerciseLink());
        }
        // The exercise entry is shown or hidden on every call, because the popup is reused across
        // passes.
        if(pass.canExercise){
            exerciseContainer.setVisibility(View.VISIBLE);
        } else {
            exerciseContainer.setVisibility(View.GONE);
        }
        // Share types 1 and 2 show today's figures and a pass rate; type 3 shows whole-book
        // figures at 100%; any other type changes only the title.
        if (pass.shareType == 1 || pass.shareType == 2) {
            if (pass.shareType == 1) {
                finishIcon.setImageResource(R.drawable.zjkpxx_icon_target_finish);
            } else {
                finishIcon.setImageResource(R.drawable.zjkpxx_icon_target_finish_more);
            }
            // Rounds up to whole multiples of 60: 120 gives 2, 125 gives 3, 0 gives 0.
            long minutes = pass.userPracticeStat.bookTodayStudyTime;
            int durationStr = 0;
            if (minutes % 60 == 0) {
                durationStr = (int) (minutes / 60);
            } else {
                durationStr = (int) (minutes / 60) + 1;
            }
            durationText.setText(String.valueOf(durationStr));
            pointsText.setText(String.valueOf(pass.userPracticeStat.todayStudyCount));
            daysText.setText(String.valueOf(pass.userPracticeStat.bookTotalStudyDays));
            // Integer percentage with a zero guard: 7 passed of 30 cards gives 7 * 100 / 30 = 23;
            // no cards gives 0.
            int rate = pass.userPracticeStat.reciteCardCount != 0 ? pass.userPracticeStat.passCount * 100 / pass.userPracticeStat.reciteCardCount : 0;
            studyProgress.setProgress(rate);
            progressText.setText(rate + "%");

            againButton.setText("再背一组");

        } else if (pass.shareType == 3) {
            finishIcon.setImageResource(R.drawable.zjkpxx_icon_book_finish);
            againButton.setText("再选一本手册");

            // Same round-up as above, applied to the book's total value.
            long minutes = pass.userPracticeStat.bookTotalStudyTime;
            int durationStr = 0;
            if (minutes % 60 == 0) {
                durationStr = (int) (minutes / 60);
            } else {
                durationStr = (int) (minutes / 60) + 1;
            }
            durationText.setText(String.valueOf(durationStr));
            pointsText.setText(String.valueOf(pass.userPracticeStat.reciteCardCount));
            daysText.setText(String.valueOf(pass.userPracticeStat.bookTotalStudyDays));
            studyProgress.setProgress(100);
            progressText.setText("100%");

        }
        congratsText.setText(pass.shareTitle);
        if (!finishPopup.isShowing()) {
            finishPopup.showAtLocation(mainBinding.viewRoot, Gravity.TOP, 0, 0);
        }

        // The event label maps type 1 and type 2 to their own names and every other type to the
        // book-finished name.
        EventTracker.trackEventWithAttr(600103316L, "弹窗类型", pass.shareType == 1 ? "初次目标完成" : (pass.shareType == 2 ? "目标超额完成" : "全书背诵完成"));
    }

    // Clamps the shared index to the last card, writing the clamp back, before asking the adapter
    // for that page's view.
    public CardView getCurrentCardView() {
        if (currentIndex >= cardList.size()) {
            currentIndex = cardList.size() - 1;
        }
        return pagerAdapter.getCardView(currentIndex);
    }

    // Built once; each call clears the text and shows the popup if it is hidden, reapplying the
    // theme when it is shown.
    public void showInputPopup() {
        if (inputPopup == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.zjkpxx_card_input_pop, mainBinding.viewRoot, false);
            inputPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, mainBinding.viewRoot.getHeight(), true);
            inputPopup.setBackgroundDrawable(new BitmapDrawable());
            inputPopup.setClippingEnabled(false);
            inputPopup.setOutsideTouchable(true);
            inputPopContainer = popView.findViewById(R.id.viewInputPopContainer);
            inputTitle = popView.findViewById(R.id.vieInutPopTitle);
            inputContent = popView.findViewById(R.id.viewContent);
            inputCancel = popView.findViewById(R.id.viewCancel);
            inputCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputPopup.dismiss();
                    EventTracker.trackEvent(60010342L);
                }
            });
            // The edit field is looked up by the same id as inputContent, so both fields refer to
            // one view.
            inputEdit = popView.findViewById(R.id.viewContent);
            View commit = popView.findViewById(R.id.viewCommit);
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCurrentCardView().compareAnswer(inputEdit.getText().toString(), false);
                    inputPopup.dismiss();
                    EventTracker.trackEvent(60010343L);
                }
            });
            // The popup asks for the keyboard to be shown and for itself to resize around it,
            // unlike the activity window, which does not adjust.
            inputPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            inputPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        }

        inputEdit.setText("");

        if (!inputPopup.isShowing()) {
            inputPopup.showAtLocation(mainBinding.viewRoot, Gravity.TOP, 0, 0);
            applyInputPopupTheme();
        }
    }

    public final void applyInputPopupTheme() {
        // Day and night use different container drawables, text and hint colors, and cancel button
        // backgrounds.
        ThemePlugin.THEME theme = ZJKpxxUtil.getTheme();
        if (theme == ThemePlugin.THEME.DAY) {

            inputPopContainer.setBackgroundResource(R.drawable.zjkpxx_rec_ffffff_12);
            inputTitle.setTextColor(getResources().getColor(R.color.zjkpxx_3C464F));
            inputContent.setTextColor(getResources().getColor(R.color.zjkpxx_3C464F));
            inputContent.setBackgroundColor(getResources().getColor(R.color.zjkpxx_F5F7FA));
            inputContent.setHintTextColor(getResources().getColor(R.color.zjkpxx_9FA6B4));

            inputCancel.setBackgroundResource(R.drawable.zjkpxx_rec_3c7cfc_25);

        } else {
            inputPopContainer.setBackgroundResource(R.drawable.zjkpxx_rec_353f4a_12);
            inputTitle.setTextColor(getResources().getColor(R.color.zjkpxx_8f8f8f));
            inputContent.setTextColor(getResources().getColor(R.color.zjkpxx_8f8f8f));
            inputContent.setBackgroundColor(getResources().getColor(R.color.zjkpxx_2a3239));
            inputContent.setHintTextColor(getResources().getColor(R.color.zjkpxx_666666));

            inputCancel.setBackgroundResource(R.drawable.zjkpxx_rec_353f4a_25);

        }
    }

    // A locked card shows a blocked microphone. Content without "<kg>" gets the active microphone;
    // content with it starts with the eye closed unless the card is already studied.
    public void updateReciteState(int index) {
        if (locked) {
            mainBinding.viewRecite.showMicBlocked();
        } else {
            if (cardList.get(index).content.indexOf("<kg>") == -1) {
                mainBinding.viewRecite.showMicActive();
            } else {
                //题板内容为挖空
                eyeClosed = true;
                mainBinding.viewRecite.showSpeechIdle();
                // Only in this branch is updateEyeState called, so the active-microphone branch
                // leaves the eye icons as they were.
                if (index < cardList.size()) {
                    if (cardList.get(index).isStudy) {
                        eyeClosed = false;
                    }
                }
                updateEyeState();
            }
        }
    }

    // Keeps the window from resizing and listens for keyboard height changes to move the bottom
    // layout and input bar instead.
    public void initKeyboardListener() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (keyboardProvider == null) {
            keyboardProvider = new KeyboardHeightProvider(getWindow(), this);
            keyboardProvider.start();
            keyboardProvider.setListener(new KeyboardHeightProvider.Listener() {
                @Override
                public void onHeightChanged(int height) {
                    // Heights up to 72dp count as closed, so a small inset strip is not taken for
                    // a keyboard. The full reset runs only on a change from open to closed.
                    if (height == 0 || height <= DensityUtils.dp2px(72)) {
                        if (keyboardState == 1) {
                            //输入法退出
                            stopSpeechAndHideInput();
                            keyboardState = 0;
                        }
                        mainBinding.viewInputBar.setVisibility(View.GONE);
                    } else {
                        //输入法展开
                        keyboardState = 1;
                        mainBinding.viewInputBar.setVisibility(View.VISIBLE);
                        // Tells the card how much blank space to leave for the keyboard in the
                        // open state.
                        getCurrentCardView().layoutBottomBlank(keyboardState, height);
                    }
                    // Lifts the bottom layout by the keyboard height; a closed keyboard reporting
                    // 0 puts it back.
                    mainBinding.viewBottomLayout.setTranslationY(-height);
                }
            });
        }
    }

    // Listening mode (1) has a taller bottom panel, so the pager keeps 156dp at the bottom instead
    // of 114dp.
    public final void updatePagerMargin(int mode) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainBinding.viewPager.getLayoutParams();
        if (mode == 1) {
            layoutParams.bottomMargin = DensityUtils.dp2px(156);
        } else {
            layoutParams.bottomMargin = DensityUtils.dp2px(114);
        }
        mainBinding.viewPager.setLayoutParams(layoutParams);
    }

    public void applyMoreSettingTheme() {
        ThemePlugin.THEME theme = ZJKpxxUtil.getTheme();

        // The switch is checked for day and unchecked for night, matching the theme currently
        // stored.
        dayNightCheck.setChecked(theme == ThemePlugin.THEME.DAY);
        if (theme == ThemePlugin.THEME.DAY) {
            moreContainer.setBackgroundResource(R.drawable.zjkpxx_bg_more);
            audioLabel.setTextColor(getResources().getColor(R.color.zjkpxx_3C464F));
            collectLabel.setTextColor(getResources().getColor(R.color.zjkpxx_3C464F));
            shareLabel.setTextColor(getResources().getColor(R.color.zjkpxx_3C464F));

            shareIcon.setImageResource(R.drawable.zjkpxx_icon_share2);
            audioIcon.setImageResource(R.drawable.zjkpxx_icon_setting_type2);
        } else {
            moreContainer.setBackgroundResource(R.drawable.zjkpxx_bg_more_night);

            audioLabel.setTextColor(getResources().getColor(R.color.zjkpxx_a8a8a8));
            collectLabel.setTextColor(getResources().getColor(R.color.zjkpxx_a8a8a8));
            shareLabel.setTextColor(getResources().getColor(R.color.zjkpxx_a8a8a8));

            shareIcon.setImageResource(R.drawable.zjkpxx_icon_share2_night);
            audioIcon.setImageResource(R.drawable.zjkpxx_icon_setting_type2_night);
        }
    }

    // Copies launch values into fields; an empty card list ends the screen except on the lite
    // channel.
    public void initData() {
        getIntent().setExtrasClassLoader(CardPractiseActivity.class.getClassLoader());
        typeFrom = bookExtBean.typeFrom;
        reciteBookId = bookExtBean.reciteBookId;
        todayStudyRate = bookExtBean.todayStudyRate;
        currentIndex = bookExtBean.position;
        scheduleMode = bookExtBean.scheduleMode;
        String scheduleName = bookExtBean.scheduleName;
        String scheduleNextName = bookExtBean.scheduleNextName;
        cardList = bookExtBean.cardListBean;
        // finish() here does not stop onCreate, which goes on to initViews afterwards.
        if (CollectionUtils.isEmpty(cardList) && !FeatureSwitch.isLiteChannel()) {
            ToastUtils.showShort("当前卡片暂无内容");
            finish();
            return;
        }
        // Preview and schedule runs report their start using the first card's id.
        if (typeFrom == 2 || scheduleMode != 0) {
            CardService cardService = ApiServiceProvider.getCardService();
            cardService.reportScheduleStart(cardList.get(0).id, reciteBookId).C0(Schedulers.b()).w0();
        }
    }

    // The view model is always created, but with no cards the function returns early, so the
    // recognizer, play controller and audio player stay null.
    public void initComponents() {
        viewModel = new ViewModelProvider(this).get(CardPractiseViewModel.class);
        // With no cards the recognizer and play controller are not created.
        if (cardList == null || cardList.size() == 0) {
            return;
        }

        // Only volume and results are used: volume drives the microphone level and results feed
        // the card's answer check.
        speechRecognizer = new CustomXunfeiSpeechRecognizer(this, new XunfeiSpeechRecognizer.Callback() {

            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onVolumeChanged(float volume) {
                mainBinding.viewRecite.setMicProgress(volume);
            }

            @Override
            public void onResult(String content) {
                // Results that arrive in listening mode are dropped and recognition is stopped.
                if (studyMode == 1) {
                    speechRecognizer.stopListening();
                    return;
                }
                if (speechBuilder != null) {
                    speechBuilder.append(content);
                    mainBinding.viewRecite.setSpeechText(speechBuilder.toString());
                }

                // Each new fragment is compared on its own (true marks it as speech), while the
                // builder only gathers the text shown on screen.
                getCurrentCardView().compareAnswer(content, true);
            }

            @Override
            public void onStart() {

            }
        });

        // Only onFinished matters: it restores the microphone, jaw and swipe state that
        // loadSvgaAnimation changed, then continues the pass flow.
        studyCallback = new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {
            }

            // 过关动画播放结束
            @Override
            public void onFinished() {
                // Clamps the index before using it, since the pass request below needs an id
                // within the list.
                if (currentIndex >= cardList.size()) {
                    currentIndex = cardList.size() - 1;
                }

                mainBinding.viewRecite.setMicClickable(true);
                getCurrentCardView().showJaw();
                mainBinding.viewSvga.setVisibility(View.GONE);
                updatePagerScrollEnabled();

                if (scheduleMode == 0) {
                    //本书背诵，加载学习通过信息
                    viewModel.loadPass(cardList.get(currentIndex).id, reciteBookId, cardList.get(currentIndex).sort);
                } else {
                    //计划背诵
                    onNext();
                }
            }
        };
        // The shared player is attached to this activity and released in onDestroy.
        audioPlayer = AudioPlayerManager.getInstance();
        audioPlayer.attach(this);
        cardPlayController = new CardPlayController(this, reciteBookId, cardList, typeFrom);

        // Progress updates are skipped while the user drags the bar, so the thumb is not pulled
        // away; the controller also checks its time limit on each update.
        audioPlayer.setProgressListener((currentPositionMs, bufferedPositionMs) -> {
            //进度条
            if (!mainBinding.viewAudioControl.getIsDragSeekBar()) {
                mainBinding.viewAudioControl.updateProgress(audioPlayer.getCurrentPosition(), audioPlayer.getDuration());
                cardPlayController.checkTimeLimit();
            }
        });
        audioPlayer.addListener(new Player.Listener() {

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                //播放结束
                if (playbackState == 4) {
                    // Playback state 4 is ExoPlayer's STATE_ENDED; the stored position is cleared
                    // before the controller is asked for the next card.
                    cardPlayController.setPosition(0L);
                    cardPlayController.playNextCard(1, currentIndex);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // On an error the play icon comes back and the controller is marked not playing.
                mainBinding.viewAudioControl.setShowPlayImg(true);
                cardPlayController.setPlaying(false);
                ToastUtils.showShort("播放失败");
            }
        });

        // Applies the saved speed setting, then wires the controller's callbacks back into this
        // screen.
        cardPlayController.applySpeedSetting();
        cardPlayController.setStateCallback(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean playing) {
                mainBinding.viewAudioControl.setShowPlayImg(!playing);
            }
        });

        // Continuous playback can cross into another book: the list, book id and adapter are
        // swapped, the pager jumps to the card, and playback resumes there.
        cardPlayController.setBookDetailCallback(new BiConsumer<CardBookDetailBean, BookCardPosition>() {
            @Override
            public void accept(CardBookDetailBean cardBookDetailBean, BookCardPosition position) throws Exception {
                cardList = cardBookDetailBean.cardExts;
                reciteBookId = position.bookId;
                pagerAdapter.cards = cardList;
                pagerAdapter.notifyDataSetChanged();
                currentIndex = position.cardIndex;
                mainBinding.viewPager.setCurrentItem(currentIndex);
                cardPlayController.playCardAt(currentIndex, 1);

                todayStudyRate = cardBookDetailBean.todayStudyRate;
                updateProgressWidth();
            }
        });
        cardPlayController.setIndexCallback(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // The pager moves first; onPageSelected also sets currentIndex, and the assignment
                // after it keeps the value if no page change fires.
                mainBinding.viewPager.setCurrentItem(integer.intValue());
                currentIndex = integer;
            }
        });
        cardPlayController.setCompleteCallback(new Consumer() {
            @Override
            public void accept(Object o) {
                reportCardProgress();
            }
        });

        // In preview mode before the book is finished, playback is not allowed to continue, and
        // reaching the end asks for the train-finish summary.
        cardPlayController.setListener(new CardPlayController.PlaybackListener() {
            @Override
            public boolean canContinue() {
                if (typeFrom == 2 && bookExtBean != null && !bookExtBean.bookFinished) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void prepareNext() {
                if (typeFrom == 2 && bookExtBean != null && !bookExtBean.bookFinished) {
                    requestTrainFinish();
                }
            }
        });
    }

    // Without a player there is nothing to seek.
    public final void seekAudioProgress() {
        if (audioPlayer.getPlayer() == null) {
            return;
        }
        // Turns the bar fraction into a position: 0.25 of a 200000 duration gives 50000. A running
        // player seeks now; otherwise the controller keeps the position for the next play.
        long position = (long) (mainBinding.viewAudioControl.getSeekProgress() * audioPlayer.getDuration());
        if (audioPlayer.isPlaying()) {
            audioPlayer.getPlayer().seekTo(position);
        }
        cardPlayController.setPosition(position);
    }

    // Played once, on the first microphone release, as a pointer to the eye-close control.
    public void showRecordGuide() {
        mainBinding.viewRecite.playEyeSvga();
    }

    // Sets status bar mode, background, exit dialog styling and text colors for the stored theme,
    // then refreshes the top bar, eye icons and the custom bottom views.
    public void applyTheme() {
        ThemePlugin.THEME theme = ZJKpxxUtil.getTheme();
        if (theme == ThemePlugin.THEME.DAY) {
            StatusBarHelper.setLightMode(getWindow());

            mainBinding.viewRoot.setBackgroundColor(
                    getResources().getColor(R.color.zjkpxx_F5F7FA));

            mainBinding.viewSettingMore.setImageResource(R.drawable.zjkpxx_icon_setting_more);
            mainBinding.viewExitDialog.setBackgroundResource(R.drawable.zjkpxx_rec_ffffff_20_typ2);
            mainBinding.viewContinueStudy.setTextColor(getResources().getColor(R.color.zjkpxx_3C464F));
            mainBinding.viewContinueStudy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zjkpxx_icon_continue_study, 0, 0, 0);
            mainBinding.viewTopStudy.setTextColor(getResources().getColor(R.color.zjkpxx_3C464F));
            mainBinding.viewTopStudy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zjkpxx_icon_top_study, 0, 0, 0);
            mainBinding.viewScheduleName.setTextColor(getResources().getColor(R.color.zjkpxx_3C464F));
        } else {
            StatusBarHelper.setDarkMode(getWindow());
            mainBinding.viewRoot.setBackgroundColor(
                    getResources().getColor(R.color.zjkpxx_0d1114));
            mainBinding.viewSettingMore.setImageResource(R.drawable.zjkpxx_icon_setting_more_night);
            mainBinding.viewExitDialog.setBackgroundResource(R.drawable.zjkpxx_rec_353f4a_20_typ2);
            mainBinding.viewContinueStudy.setTextColor(getResources().getColor(R.color.zjkpxx_a8a8a8));
            mainBinding.viewContinueStudy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zjkpxx_icon_continue_study_night, 0, 0, 0);
            mainBinding.viewTopStudy.setTextColor(getResources().getColor(R.color.zjkpxx_a8a8a8));
            mainBinding.viewTopStudy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zjkpxx_icon_top_study_night, 0, 0, 0);
            mainBinding.viewScheduleName.setTextColor(getResources().getColor(R.color.zjkpxx_a8a8a8));
        }
        updateTopBar(studyMode);

        updateEyeState();

        mainBinding.viewAudioControl.applyTheme();
        mainBinding.viewRecite.refreshTheme();
        mainBinding.viewScheduleBar.refreshTheme();
    }

    // Shared click handler for the title bar, input bar, audio controls and the more-settings
    // popup rows.
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPause) {
            handleBackPress();
        } else if (v.getId() == R.id.viewEyeClose) {
            // 不处理
        } else if (v.getId() == R.id.viewInputSend) {
            submitInput();
            // In schedule mode 2 a send also closes the input and speech state after the answer is
            // checked.
            if (scheduleMode == 2) {
                stopSpeechAndHideInput();
            }
        } else if (v.getId() == R.id.viewInputTop) {
            hideKeyboard();
            mainBinding.viewInputBar.setVisibility(View.GONE);
        } else if (v.getId() == R.id.viewCollectContainer) {
            // Clamps the index, then toggles the collected state according to the card's current
            // flag.
            if (currentIndex >= cardList.size()) {
                currentIndex = cardList.size() - 1;
            }
            if (cardList.get(currentIndex).isCollect) {
                cancelCollect();
                EventTracker.trackEventWithAttr(60011100L, "收藏情况", "取消收藏");
            } else {
                collectCard();
                EventTracker.trackEventWithAttr(60011100L, "收藏情况", "收藏");
            }
        } else if (v.getId() == R.id.viewAudioSettingContainer) {
            cardPlayController.showSettingPopup(mainBinding.viewRoot);
            EventTracker.trackEvent(10015037L);
        } else if (v.getId() == R.id.viewStudyMode) {
            toggleStudyMode();
        } else if (v.getId() == R.id.viewAudioManager) {
            // The same button stops or starts playback; starting marks the controller as playing
            // and plays from the current card.
            if (audioPlayer.isPlaying()) {
                cardPlayController.stopPlayback();
            } else {
                mainBinding.viewAudioControl.setShowPlayImg(false);
                cardPlayController.setPlaying(true);
                cardPlayController.playCardAt(currentIndex, 1);
                EventTracker.trackEvent(10015036L);
            }
        } else if (v.getId() == R.id.viewRightSpeed) {
            // Skipping is allowed only when a player exists and its duration is known, which
            // ExoPlayer signals by a value other than C.TIME_UNSET.
            if (audioPlayer.getPlayer() != null && audioPlayer.getDuration() != C.TIME_UNSET) {
                long newPosition = cardPlayController.getForwardPosition();
                audioPlayer.getPlayer().seekTo(newPosition);
                mainBinding.viewAudioControl.updateProgress(newPosition, audioPlayer.getDuration());
            }
        } else if (v.getId() == R.id.viewLeftSpeed) {
            if (audioPlayer.getPlayer() != null && audioPlayer.getDuration() != C.TIME_UNSET) {
                long newPosition = cardPlayController.getRewindPosition();
                audioPlayer.getPlayer().seekTo(newPosition);
                mainBinding.viewAudioControl.updateProgress(newPosition, audioPlayer.getDuration());
            }
        } else if (v.getId() == R.id.viewAudioPre) {
            // Track changes reset the stored position and the progress bar before the controller
            // picks the neighbouring card.
            cardPlayController.setPosition(0L);
            mainBinding.viewAudioControl.updateProgress(0L, 0L);
            cardPlayController.playPreviousCard(currentIndex);
        } else if (v.getId() == R.id.viewAudioNext) {
            cardPlayController.setPosition(0L);
            mainBinding.viewAudioControl.updateProgress(0L, 0L);
            cardPlayController.playNextCard(0, currentIndex);
        } else if (v.getId() == R.id.viewSettingMore) {
            showMoreSettingPopup();
        } else if (v.getId() == R.id.viewDayNightRight) {
            toggleDayNight();
        }
    }

    // Built once; each call refreshes the theme, collect icon and which rows are shown, then drops
    // it below the settings button.
    public void showMoreSettingPopup() {
        if (moreSettingPopup == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.zjkpxx_card_more_setting, mainBinding.viewRoot, false);
            moreSettingPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            moreSettingPopup.setBackgroundDrawable(new BitmapDrawable());
            moreSettingPopup.setOutsideTouchable(true);

            shareContainer = popView.findViewById(R.id.viewShareContainer);
            shareContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    viewModel.loadQrCode(reciteBookId);
                }
            });
            collectIcon = popView.findViewById(R.id.viewCollect);
            moreContainer = popView.findViewById(R.id.viewMoreSettingContainer);
            collectLabel = popView.findViewById(R.id.viewCollectLabel);
            shareLabel = popView.findViewById(R.id.viewShareLabel);
            audioLabel = popView.findViewById(R.id.viewAudioLabel);
            shareIcon = popView.findViewById(R.id.viewShare);
            audioIcon = popView.findViewById(R.id.viewAudio);
            audioSettingContainer = popView.findViewById(R.id.viewAudioSettingContainer);
            audioSettingContainer.setOnClickListener(this);

            collectContainer = popView.findViewById(R.id.viewCollectContainer);
            collectContainer.setOnClickListener(this);
            dayNightCheck = popView.findViewById(R.id.viewDayNight);
            dayNightCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CheckedTextView does not change its checked state on click by itself, so it
                    // is toggled here and the new state chooses the theme.
                    dayNightCheck.toggle();
                    ThemePlugin.THEME theme;
                    if (dayNightCheck.isChecked()) {
                        theme = ThemePlugin.THEME.DAY;
                        ZJKpxxUtil.setTheme(theme);
                        EventTracker.trackEventWithAttr(typeFrom == 1 ? 60011601L : 60011104L, "模式情况", "日间");
                        EventTracker.trackEvent(100150312L);
                    } else {
                        theme = ThemePlugin.THEME.NIGHT;
                        ZJKpxxUtil.setTheme(theme);
                        EventTracker.trackEventWithAttr(typeFrom == 1 ? 60011601L : 60011104L, "模式情况", "夜间");
                        EventTracker.trackEvent(100150313L);
                    }
                    applyTheme();
                    applyMoreSettingTheme();

                    updateCollectIcon();
                    getCurrentCardView().applyTheme();
                }
            });
        }

        applyMoreSettingTheme();
        updateCollectIcon();
        // The audio setting row appears only in listening mode, sharing only for typeFrom 0, and
        // collecting for every type except preview.
        if (studyMode == 2) {
            audioSettingContainer.setVisibility(View.GONE);
        } else {
            audioSettingContainer.setVisibility(View.VISIBLE);
        }
        if (typeFrom == 0) {
            shareContainer.setVisibility(View.VISIBLE);
        } else {
            shareContainer.setVisibility(View.GONE);
        }
        if (typeFrom == 2) {
            collectContainer.setVisibility(View.GONE);
        } else {
            collectContainer.setVisibility(View.VISIBLE);
        }
        if (!moreSettingPopup.isShowing()) {
            moreSettingPopup.showAsDropDown(mainBinding.viewSettingMore, 0, DensityUtils.dp2px(-8));
        }
    }

    // Card visibility is set from the state before the flip: with the eye open (false) the card is
    // made visible, and the state then becomes closed.
    public final void toggleEyeClose() {
        if (eyeClosed) {
            getCurrentCardView().setIsCardVisible(false);
        } else {
            getCurrentCardView().setIsCardVisible(true);
        }
        eyeClosed = !eyeClosed;
        updateEyeState();

        EventTracker.trackEventWithAttr(600103314L, "提示情况", eyeClosed ? "睁眼" : "闭眼");
    }

    // Flips between day and night based on the stored theme and redraws the screen and the current
    // card.
    public final void toggleDayNight() {
        ThemePlugin.THEME theme;
        if (ThemePlugin.THEME.NIGHT == ZJKpxxUtil.getTheme()) {
            theme = ThemePlugin.THEME.DAY;
            ZJKpxxUtil.setTheme(theme);
            EventTracker.trackEventWithAttr(typeFrom == 1 ? 60011601L : 60011104L, "模式情况", "日间");
            EventTracker.trackEvent(100150312L);

        } else {
            theme = ThemePlugin.THEME.NIGHT;
            ZJKpxxUtil.setTheme(theme);
            EventTracker.trackEventWithAttr(typeFrom == 1 ? 60011601L : 60011104L, "模式情况", "夜间");
            EventTracker.trackEvent(100150313L);

        }
        applyTheme();

        getCurrentCardView().applyTheme();

    }

    // Both eye icons show the opposite of eyeClosed.
    public final void updateEyeState() {
        mainBinding.viewRecite.setEyeIcon(!eyeClosed);
        mainBinding.viewScheduleBar.setEyeIcon(!eyeClosed);
    }

    // Leaving the foreground stops listening and resets the keyboard offset and the input bar.
    @Override
    public void onPause() {
        super.onPause();
        speechRecognizer.stopListening();
        hideKeyboard();
        mainBinding.viewBottomLayout.setTranslationY(0);
        mainBinding.viewInputBar.setVisibility(View.GONE);
    }

    // Reads the theme once and updates the pause icon, progress area and top icons for the given
    // mode.
    public void updateTopBar(int studyMode) {
        boolean day = ZJKpxxUtil.getTheme() == ThemePlugin.THEME.DAY;
        updatePauseIcon(studyMode, day);
        updateProgressVisibility(studyMode);
        updateTopIcons(studyMode, day);
    }

    // Schedule modes 1 and 2 take priority and show the schedule bar; otherwise listening mode
    // shows the audio control and recite mode shows the recite panel.
    public final void updateBottomPanel(int studyMode) {
        if (scheduleMode == 1 || scheduleMode == 2) {
            mainBinding.viewScheduleBar.setVisibility(View.VISIBLE);
            mainBinding.viewRecite.setVisibility(View.GONE);
            mainBinding.viewAudioControl.setVisibility(View.GONE);
            mainBinding.viewScheduleBar.setMode(scheduleMode);
        } else if (studyMode == 1) {
            mainBinding.viewScheduleBar.setVisibility(View.GONE);
            mainBinding.viewRecite.setVisibility(View.GONE);
            mainBinding.viewAudioControl.setVisibility(View.VISIBLE);
        } else {
            mainBinding.viewScheduleBar.setVisibility(View.GONE);
            mainBinding.viewRecite.setVisibility(View.VISIBLE);
            mainBinding.viewAudioControl.setVisibility(View.GONE);
        }

        // Dims the previous button when the first card is showing, in every mode.
        mainBinding.viewScheduleBar.setDimmed(currentIndex == 0);
    }

    // The back arrow marks the modes in which handleBackPress leaves without the exit
    // confirmation.
    public final void updatePauseIcon(int studyMode, boolean day) {
        if (studyMode == 1 || scheduleMode != 0) {
            mainBinding.ivPause.setImageResource(day ? R.drawable.zjkpxx_icon_back_type2 : R.drawable.zjkpxx_icon_back_type2_night);
        } else {
            mainBinding.ivPause.setImageResource(day ? R.drawable.zjkpxx_icon_pause : R.drawable.zjkpxx_icon_pause_night);
        }
    }

    // The index is clamped even when the popup's icon does not exist yet.
    public void updateCollectIcon() {
        if (currentIndex >= cardList.size()) {
            currentIndex = cardList.size() - 1;
        }
        if (collectIcon == null) {
            return;
        }
        if (cardList.get(currentIndex).isCollect) {
            collectIcon.setImageResource(R.drawable.zjkpxx_icon_collect);
        } else if (ZJKpxxUtil.getTheme() == ThemePlugin.THEME.DAY) {
            collectIcon.setImageResource(R.drawable.zjkpxx_icon_uncollect);
        } else {
            collectIcon.setImageResource(R.drawable.zjkpxx_icon_uncollect_night);
        }
    }

    // The daily progress bar shows only in recite mode for typeFrom 0 without a schedule;
    // otherwise the schedule name takes its place.
    public final void updateProgressVisibility(int studyMode) {
        if (studyMode == 2 && typeFrom == 0 && scheduleMode == 0) {
            mainBinding.viewProgressBg.setVisibility(View.VISIBLE);
            mainBinding.viewProgressValue.setVisibility(View.VISIBLE);
            mainBinding.viewProgressLabel.setVisibility(View.VISIBLE);
            mainBinding.viewScheduleName.setVisibility(View.GONE);
        } else {
            mainBinding.viewProgressBg.setVisibility(View.INVISIBLE);
            mainBinding.viewProgressValue.setVisibility(View.INVISIBLE);
            mainBinding.viewProgressLabel.setVisibility(View.INVISIBLE);
            mainBinding.viewScheduleName.setVisibility(View.VISIBLE);
            mainBinding.viewScheduleName.setText(bookExtBean.scheduleName);
        }
    }

    // Schedule mode hides the settings and mode buttons and shows a day/night button instead;
    // otherwise the mode button's icon depends on studyMode and typeFrom.
    public final void updateTopIcons(int studyMode, boolean day) {
        if (scheduleMode != 0) {
            mainBinding.viewSettingMore.setVisibility(View.INVISIBLE);
            mainBinding.viewStudyMode.setVisibility(View.INVISIBLE);
            mainBinding.viewDayNightRight.setImageResource(day ? R.drawable.zjkpxx_icon_moon : R.drawable.zjkpxx_icon_sun);
        } else {
            mainBinding.viewSettingMore.setVisibility(View.VISIBLE);
            mainBinding.viewStudyMode.setVisibility(View.VISIBLE);
            if (studyMode == 1) {
                mainBinding.viewStudyMode.setImageResource(day ? R.drawable.zjkpxx_icon_recite : R.drawable.zjkpxx_icon_recite_night);
            } else if (studyMode == 2) {
                if (typeFrom == 1) {
                    mainBinding.viewStudyMode.setImageResource(day ? R.drawable.zjkpxx_icon_share2 : R.drawable.zjkpxx_icon_share2_night);
                } else {
                    mainBinding.viewStudyMode.setImageResource(day ? R.drawable.zjkpxx_icon_listen : R.drawable.zjkpxx_icon_listener_night);
                }
            }
            mainBinding.viewDayNightRight.setVisibility(View.GONE);
        }
    }

    // Posted so the background width has been measured before it is read.
    public void updateProgressWidth() {
        mainBinding.viewProgressValue.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mainBinding.viewProgressValue.getLayoutParams();
                // todayStudyRate is a percentage of the background width: 40 on a 500px background
                // gives a 200px fill.
                params.width = (int) (todayStudyRate * mainBinding.viewProgressBg.getWidth() / 100.0F);
                mainBinding.viewProgressValue.setLayoutParams(params);
            }
        });

    }

    // Fetches the level summary and shows the train-finish dialog with its time in whole minutes.
    public final void requestTrainFinish() {
        getDialogManager().showProgress(this, "");
        CardService cardService = ApiServiceProvider.getCardService();
        cardService.getLevelFinishInfo(bookExtBean.trainCourseId, bookExtBean.levelId).C0(Schedulers.b()).j0(AndroidSchedulers.a()).subscribe(new ApiObserverCommon<BaseRsp<FinishBean>>(this) {

            @Override
            public void onSuccess(BaseRsp<FinishBean> data) {
                // Divides by 60000 and truncates, with a minimum of 1: 150000 gives 2, and 30000
                // gives 0, shown as 1.
                int min = (int) (data.getData().levelCostTime / 60000L);
                if (min <= 0) {
                    min = 1;
                }

                showTrainFinishDialog(min);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getDialogManager().dismissProgress();
            }
        });
    }

    // The confirm button finishes the screen with a result and closes the dialog.
    public final void showTrainFinishDialog(int min) {
        new BaseDialog(this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                getWindow().setDimAmount(0.4f);
                View popView = LayoutInflater.from(CardPractiseActivity.this).inflate(R.layout.zjkpxx_item_train_finish, mainBinding.viewRoot, false);
                finishBinding = ZjkpxxItemTrainFinishBinding.bind(popView);

                finishBinding.viewConfirm.setOnClickListener(view -> {
                    finishWithResult();
                    dismiss();
                });
                finishBinding.viewDuration.setText(min + "min");


                setContentView(popView);
                // setCancelable(false) is applied last, so the back key does not dismiss the
                // dialog.
                setCanceledOnTouchOutside(true);
                setCancelable(false);
            }
        }.show();
    }

    // Decodes the jaw animation from assets and plays it once over the card, hiding the card's own
    // jaw while it runs.
    public final void loadSvgaAnimation() {
        try {
            SVGAParser parser = new SVGAParser(AppContext.getContext());
            parser.decodeFromAssets("zjkpxx_jaw.svga", new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity videoEntity) {
                    SVGADrawable drawable = new SVGADrawable(videoEntity);

                    mainBinding.viewSvga.setImageDrawable(drawable);
                    mainBinding.viewSvga.setLoops(1);
                    mainBinding.viewSvga.startAnimation();
                    mainBinding.viewSvga.setVisibility(View.VISIBLE);

                    getCurrentCardView().hideJaw();
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before decoding completes; while the animation runs, swiping and the microphone are
        // off until onFinished turns them back on.
        mainBinding.viewSvga.setCallback(studyCallback);
        mainBinding.viewPager.swipeEnabled = false;
        mainBinding.viewRecite.setMicClickable(false);

    }

    // On the last card, an unfinished book in schedule mode closes the level and a finished book
    // in mode 1 or 2 moves to the next schedule step. For 10 cards and index 9, 10 >= 10 takes
    // this branch; with no schedule nothing happens.
    public void onNext() {
        //last
        if ((currentIndex + 1) >= cardList.size()) {
            currentIndex = cardList.size() - 1;
            if (scheduleMode != 0 && !bookExtBean.bookFinished) {
                showScheduleFinishDialog();
            } else if ((scheduleMode == 1 || scheduleMode == 2) && bookExtBean.bookFinished) {
                advanceSchedule();
            }

        } else {
            // Advances the pager by one, and in schedule mode reports the newly shown card.
            mainBinding.viewPager.setCurrentItem(++currentIndex);
            //计划背诵
            if (scheduleMode != 0) {
                reportCardSort();
            }
        }

    }

    // Returns the current book id, which the book-detail callback may have changed, with
    // RESULT_OK.
    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("reciteBookId", reciteBookId);
        setResult(RESULT_OK, intent);
        finish();
    }

    // Reports study time on each resume for the main and sub channels.
    @Override
    public void onResume() {
        super.onResume();
        if (FeatureSwitch.isMainChannel() || FeatureSwitch.isSubChannel()) {
            StudyReporter.getInstance().reportStudy(2, reciteBookId);
        }
        if (speechRecognizer != null) {
            // Stops the recognizer 200ms after resuming, only when it was created.
            mainBinding.viewRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    speechRecognizer.stopListening();
                }
            }, 200);
        }
    }

    // Disposes the event subscription, releases the keyboard provider, sound pool and player, and
    // clears this activity's view models.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventDisposable != null && !eventDisposable.isDisposed()) {
            eventDisposable.dispose();
        }
        if (keyboardProvider != null) {
            keyboardProvider.dismiss();
            keyboardProvider.release();
        }
        if (mainBinding.viewInputBar.getVisibility() == View.VISIBLE) {
            hideKeyboard();
        }
        if (soundPool != null) {
            soundPool.release();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        getViewModelStore().clear();
    }

    // The keyboard listener is set up on the first focus gain only.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !keyboardListening) {
            initKeyboardListener();
            keyboardListening = true;
        }
    }

    // Back is handled on key up and always consumed, so the layered close logic in handleBackPress
    // decides what back does.
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleBackPress();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    // Page id reported for this screen.
    @Override
    public String getPageId() {
        return "tc_home_recite_cardlist_card";
    }

}
