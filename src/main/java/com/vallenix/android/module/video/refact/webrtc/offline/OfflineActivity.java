/*
 * Plays back a recorded lesson episode, reached through either of two route patterns. loadData
 * fetches the episode, its metadata and a ticket, from a passed-in Episode or by id.
 * onEpisodeLoaded stores all three, builds the ReplayEngine and calls reinitialize. reinitialize
 * creates the view models and then wires every presenter and component in initComponents, which
 * reads fields set earlier in that sequence. Most components share the activity's playerState and
 * binding views and are added to the inherited components list. Gestures, toolbar actions, the
 * mark list and the course list all feed back into the single playerPresenter through seekTo,
 * setSpeed and togglePlay.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.NodeWrapper;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.ketang.presenter.KeTangExercisePresenter;
import com.vallenix.android.module.video.play.page.common.chat.mic.scramblemic.ScrambleMicHelper;
import com.vallenix.android.module.video.play.page.common.chat.msg.MessagePresenter;
import com.vallenix.android.module.video.play.page.common.download.DownloadPresenter;
import com.vallenix.android.module.video.play.page.common.input.InputComponent;
import com.vallenix.android.module.video.play.page.common.mark.MarkListComponent;
import com.vallenix.android.module.video.play.page.common.mark.MarkViewModel;
import com.vallenix.android.module.video.play.page.common.question.QuestionComponent;
import com.vallenix.android.module.video.play.page.common.question.ReplayQuestionComponent;
import com.vallenix.android.module.video.play.page.common.question.ReplayQuestionPresenter;
import com.vallenix.android.module.video.play.page.common.screencast.ScreenCastComponent;
import com.vallenix.android.module.video.play.page.webrtc.normal.BaseNormalActivity;
import com.vallenix.android.module.video.refact.common.EpisodeViewModel;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.truman.common.data.EpisodeMeta;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Ticket;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.ReplayEngine;

import java.util.Map;

import unnamed.NoteComponent;
import unnamed.SpeedConverter;
import unnamed.EventTracker;
import unnamed.SpeedConfig;
import unnamed.ReplayProgressHelper;
import unnamed.ReplayEngineParams;
import unnamed.ReplayEventLogger;
import unnamed.Consumer;
import unnamed.SpeakerHelper;
import unnamed.EpisodeTypeUtils;
import unnamed.ReplayLauncher;
import unnamed.ReplayEngineFactory;
import unnamed.OrientationTip;
import unnamed.MarkResultCallback;
import unnamed.ActivityListener;
import unnamed.EpisodeLoader;
import unnamed.PlayerControlPresenter;
import unnamed.OfflineVideoBarView;
import unnamed.ReplayInfoComponent;
import unnamed.ViewUtils;
import unnamed.MessageListener;
import unnamed.CourseTreeApi;
import unnamed.ReplayLogger;
import unnamed.ToolbarComponent;
import unnamed.SubtitleComponent;
import unnamed.SpeedHelper;
import unnamed.QuestionPresenter;
import unnamed.ProgressPresenter;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.ExternalFuncComponent;
import unnamed.GestureComponent;
import unnamed.CollectionUtils;
import unnamed.WindowUtils;
import unnamed.LogUtils;
import unnamed.CourseListPresenter;
import unnamed.KeyedViewModelProvider;

@Route(value = {"/webrtc/offline/{kePrefix}/episode/{episodeId}",
        "/{kePrefix}/lecture/{bizId}/episode/{episodeId}/video"})
public class OfflineActivity extends BaseNormalActivity {

	@PathVariable
	public String kePrefix;
	@PathVariable
	public long episodeId;
	@PathVariable
	public long bizId;
	@RequestParam
	public int bizType;
	@RequestParam
	public boolean downloadEnable = true;
	@RequestParam
	public Episode episode;

	// Set only in onEpisodeLoaded and passed into the engine parameters, so it must be set before
	// createReplayEngine runs.
	public EpisodeMeta episodeMeta;

	// Created in createReplayEngine and handed to most presenters built in initComponents; it
	// stays null until the episode has loaded.
	public ReplayEngine replayEngine;

	public OfflinePlayerPresenter playerPresenter;
	public MessagePresenter messagePresenter; // for player presenter
	public ReplayMicPresenter replayMicPresenter;
	public OfflinePlayerView playerView;
	public PlayerControlPresenter playerControlPresenter;
	// Created in initComponents from binding.topBar; it shows the title, favorite state and
	// download status, and is later given the player and bar presenters.
	public OfflineVideoBarView topBarPresenter;
	// Assigned inside the subtitleComponent.attach call, late in initComponents. Callbacks created
	// earlier only dereference it when they fire, after assignment.
	public OfflineBarPresenter barPresenter;
	public ProgressPresenter progressPresenter;
	public QuestionPresenter questionPresenter;
	public DownloadPresenter downloadPresenter;

	public EpisodeViewModel episodeViewModel;
	public MarkViewModel markViewModel;

	public ScreenCastComponent screenCastComponent;
	// note
	public NoteComponent noteComponent;

	public CourseListPresenter courseListPresenter;

	@Override
	public int getScreenType() {
		// Two screen-type codes, chosen by orientation; getScreenType supplies them to
		// ReplayEventLogger calls.
		return ViewUtils.isLandscape(orientation) ? 12 : 11;
	}

	@Override
	public void showSeekProgress(long maxPosition, long currentPosition, boolean forward) {
		progressPresenter.show(maxPosition, currentPosition, forward);
	}

	@Override
	public void loadData() {
		// The source is chosen by whether a ready Episode was routed in; otherwise the loader is
		// given the path ids and bizType.
		showLoading(false);
		(episode != null
				? EpisodeLoader.loadWithEpisode(kePrefix, episode)
				: EpisodeLoader.loadById(kePrefix, episodeId, bizId, bizType))
				.subscribe(new BaseObserver<Map<String, Object>>() {
			@Override
			public void onFailed(int errorCode, Throwable throwable) {
				hideLoading();
				String msg = throwable.getMessage();
				ReplayLogger.logLoadFailed(false, episodeId, msg);
				// The failure view is shown only when the shared BaseObserver handler did not
				// already deal with the error code. The failure is logged in both cases.
				if (!BaseObserver.handleError(errorCode, throwable)) {
					showLoadFailed("数据加载失败", msg);
				}
			}

			@Override
			public void onSuccess(@NonNull Map<String, Object> data) {
				hideLoading();
				// The loader's map is keyed by each type's simple class name, so each value is
				// looked up with the matching class and cast.
				Episode episode = (Episode) data.get(Episode.class.getSimpleName());
				EpisodeMeta episodeMeta = (EpisodeMeta) data.get(EpisodeMeta.class.getSimpleName());
				Ticket ticket = (Ticket) data.get(Ticket.class.getSimpleName());
				// Hands off to onEpisodeLoaded, which builds the engine and all components; the
				// success log follows only after that setup returns.
				onEpisodeLoaded(episode, episodeMeta, ticket);
				ReplayLogger.logLoadSuccess(false, episodeId);
			}
		});
	}

	@Override
	public void hideSeekProgress() {
		progressPresenter.hide();
	}

	@Override
    public void onVideoSwitch(boolean videoOpened) {
		// When the control bar owns a visible video switch, the change goes through it so the
		// switch's own state updates. For interactive episodes it was given applyVideoState as its
		// callback.
		if (playerControlPresenter != null && playerControlPresenter.isVideoSwitchShown()) {
			playerControlPresenter.switchVideo(videoOpened);
		} else {
			applyVideoState(videoOpened);
		}
	}

	@Override
	public void onReplayReady() {
		hideLoading();
		barPresenter.showBars();

		// Without the orientation tip, the resume prompt appears right away. Otherwise a 50 ms
		// post on the video container gives the question anchor view a chance to exist before it
		// is checked.
		if (!OrientationTip.shouldShow()) {
			showResumeDialog();
		} else {
			binding.videoContainer.postDelayed(() -> {
				if (questionPresenter.getAnchorView() == null) {
					showResumeDialog();
				} else {
					// The tip is anchored to the question view and three bottom bar buttons, and
					// receives showResumeDialog as its completion callback, so the resume prompt
					// follows the tip.
					OrientationTip orientationTip = new OrientationTip(this, questionPresenter.getAnchorView(),
							playerControlPresenter.findView(R.id.bottom_bar_video_switch),
							playerControlPresenter.findView(R.id.bottom_bar_orientation_switch),
							playerControlPresenter.findView(R.id.bottom_bar_full_screen_switch),
							this::showResumeDialog);
					orientationTip.show();
				}
			}, 50);
		}
	}

	public final void showResumeDialog() {
		int position = ReplayProgressHelper.getLastPosition(episode);
		// The prompt appears only if the player presenter accepts the saved position; choosing
		// continue seeks to that position.
		if (playerPresenter.canResume(ReplayProgressHelper.getLastPosition(episode))) {
			AlertDialog.Helper.create(this, getDialogManager(), "",
					"是否继续上一次的观看",
					"继续", "取消", true,
					new AlertDialog.Listener() {
						@Override
						public void onPositiveClick() {
							playerPresenter.seekTo(position);
						}
					}).show();
		}
	}

	@Override
	public void onEnterRoomFailed() {
		hideLoading();
		showFailure("进入教室失败，请稍后重试");
	}

	@Override
	public void initComponents() {
		// Precondition: episode and episodeViewModel must already be set, because they are
		// dereferenced immediately; reinitialize ensures this by running initViewModels first.
		super.initComponents();
		Window window = getWindow();
		// 输入组件
		InputComponent inputComponent = new InputComponent(this, window, binding.inputContainer);
		components.add(inputComponent);
		// 顶栏
		topBarPresenter = new OfflineVideoBarView(binding.topBar);
		topBarPresenter.setTitle(episode.getTitle());
		topBarPresenter.setLockButtonVisible(episode.isCanFavorite());
		// Favorite state is observed and loaded only for episodes that allow favoriting, the same
		// flag that sets the lock button visibility.
		if (episode.isCanFavorite()) {
			episodeViewModel.favoriteState.observe(this, topBarPresenter::updateFavorite);
			episodeViewModel.loadFavorite();
		}
		if (downloadEnable) {
			topBarPresenter.setPrevButtonVisible(true);
			downloadPresenter = new DownloadPresenter(this, topBarPresenter, kePrefix, episode);
			// Seeds the top bar with the current download state so it shows the right status
			// before any download event arrives.
			topBarPresenter.onStatusChanged(downloadPresenter.getDownloadState(kePrefix, episode.getId()));
		} else {
			topBarPresenter.setPrevButtonVisible(false);
		}
		components.add(topBarPresenter);
		Consumer<Void> speedClickListener = v -> {
			EventTracker.track(40011723L);
			// In landscape a side list offers every configured speed in reordered form; in
			// portrait each tap steps to the next speed from SpeedConverter.
			if (ViewUtils.isLandscape(orientation)) {
				float[] values = SpeedHelper.toArray(SpeedConfig.speeds);
				SpeedHelper.reorder(values);
				binding.speedListView.setData(values, playerPresenter.getSpeed(), speed -> {
					playerPresenter.setSpeed(speed);
					String opType = "";
					binding.speedListView.setVisibility(View.GONE);
					// Only the six exact speeds below map to an event name. Any other value leaves
					// opType empty, and then no click event is logged.
					if (speed == 1.0f) {
						opType = "speed1.0";
					} else if (speed == 1.25f) {
						opType = "speed1.25";
					} else if (speed == 1.5f) {
						opType = "speed1.5";
					} else if (speed == 1.75f) {
						opType = "speed1.75";
					} else if (speed == 2.0f) {
						opType = "speed2.0";
					} else if (speed == 3.0f) {
						opType = "speed3.0";
					}

					if (!StringUtils.isEmpty(opType)) {
						ReplayEventLogger.logEvent(episode, "fb_course_live_click", opType, getPlayType(), getScreenType());
					}
				});
				ReplayEventLogger.logEvent(episode, "fb_course_live_show", "倍速侧边栏", getPlayType(), getScreenType());
				binding.speedListView.setVisibility(View.VISIBLE);
			} else {
				playerPresenter.setSpeed(SpeedConverter.next(playerPresenter.getSpeed()));
			}
		};
		Consumer<Boolean> lockListener = isLocked -> {
			// Locking disables rotation and player controls. applyOrientation is re-run so the
			// current orientation takes effect under the new rotation flag.
			rotationEnabled = !isLocked;
			applyOrientation(orientation);
			playerView.setControlsEnabled(!isLocked);
		};
		playerControlPresenter = new PlayerControlPresenter(episode,
				playerState,
				binding.bottomBar,
				binding.rightPanel,
				this,

				speedClickListener,
				// for locker
				lockListener
		);

		// Only interactive episodes get a working video switch, initialized with the current
		// orientation and applyVideoState as its handler.
		if (EpisodeTypeUtils.isInteractive(episode)) {
			playerControlPresenter.initVideoSwitch(ViewUtils.isLandscape(orientation), this::applyVideoState);
		} else {
			playerControlPresenter.initVideoSwitch(false, null);
		}

		components.add(playerControlPresenter);

		// Started here, after playerControlPresenter exists, so the asynchronous result can attach
		// the course list click handler to it.
		loadCourseTree();

		getBaseActivity();
		// 播放器 视图逻辑
		playerView = new OfflinePlayerView(this, binding.videoContainer);
		renderView = playerView.getRenderView();
		// The bottom control presenter is passed as the bar callback. The seek consumer resets
		// chat messages after a seek; it null-checks messagePresenter because that presenter is
		// created only after this call.
		playerPresenter = createPlayerPresenter(
				this,
				replayEngine,
				this,
				playerView, playerControlPresenter, kePrefix, bizId, bizType, episode,
				integer -> {
					if (messagePresenter != null) {
						messagePresenter.reset();
					}
				}
		);

		replayMicPresenter = new ReplayMicPresenter(this, replayEngine, this, playerView,
				episode, getPlayType());

		// Scramble-mic support is added only for interactive episodes.
		if (EpisodeTypeUtils.isInteractive(episode)) {
			replayMicPresenter.setScrambleMicHelper(new ScrambleMicHelper(this, replayEngine, replayMicPresenter));
		}

		playerView.setMicPresenter(replayMicPresenter);

		components.add(playerView);

		// messagePresenter
		messagePresenter = new MessagePresenter(this, replayEngine);
		// 问答
		questionPresenter = new QuestionPresenter(
				episode,
				playerState,
				messagePresenter,
				replayMicPresenter,
				binding.rightPanel,
				binding.chatPanel,
				new MessageListener(this, messagePresenter, episode),
				new ActivityListener(this)
		);
		components.add(questionPresenter);

		QuestionComponent questionComponent = new ReplayQuestionComponent(this, binding.questionContainer);
		// This local ReplayQuestionPresenter shadows the questionPresenter field only within this
		// method; the field keeps the QuestionPresenter built above.
		ReplayQuestionPresenter questionPresenter = new ReplayQuestionPresenter(
				this,
				replayEngine,
				questionComponent
		);
		questionComponent.setPresenter(questionPresenter);
		components.add(questionComponent);

		getBaseActivity();
		// 笔记
		noteComponent = new NoteComponent(this, binding.noteView);
		components.add(noteComponent);

		getBaseActivity();
		// 标记
		MarkListComponent markListComponent = new MarkListComponent(
				this,
				playerState,
				kePrefix,
				episode,
				binding.markListView,
				playerView,
				inputComponent,
				// 跳转
				(position) -> {
					if (playerPresenter != null) {
						// Mark positions are divided by 1000 with integer truncation before
						// seeking, so a position of 65400 seeks to 65.
						playerPresenter.seekTo((int) (position / 1000));
					}
				},
				// 跳转笔记
				(text) -> {
					noteComponent.openNote(kePrefix, episode, text);
				}
		);
		// 功能组件
		ToolbarComponent toolbarComponent = new ToolbarComponent(
				episode,
				playerState,
				binding.toolbarContainer,
				new ToolbarComponent.Callback() {
					@Override
					public void onNoteClick() {
						barPresenter.hideBars();
					}

					@Override
					public void onHighlightMark() {
						int position = playerView.getPageIndex();
						long videoPosition = playerPresenter.getCurrentTime();
						// Highlight and difficult marks differ only in the type code passed (2 and
						// 1); both record the current page index and player time.
						markViewModel.addMark(
								2,
								position, videoPosition
						);
					}

					@Override
					public void onDifficultMark() {
						int position = playerView.getPageIndex();
						long videoPosition = playerPresenter.getCurrentTime();
						markViewModel.addMark(
								1,
								position, videoPosition
						);
					}

					@Override
					public void onLockChanged(boolean isLocked) {
						barPresenter.hideBars();
						// 锁屏
						binding.lockView.setVisibility(isLocked ? View.VISIBLE : View.GONE);
						ToastUtil.showToast(isLocked ? "屏幕已锁定" : "屏幕已解锁");
					}

					@Override
					public void onMoreClick() {
						OfflineActivity.this.getBaseActivity();
						WindowUtils.showMenu(OfflineActivity.this);
					}

					@Override
					public void onNoteMark() {
						int position = playerView.getPageIndex();
						long videoPosition = playerPresenter.getCurrentTime();
						// markViewModel.canMark gates note marks; when it refuses, a toast
						// replaces the note input. Accepted text is saved as a type 3 mark with
						// the page and time captured before input opened.
						if (markViewModel.canMark(videoPosition)) {

							inputComponent.showInput(
									250,
									(text) -> {
										markViewModel.addMarkWithNote(
												3,
												position, videoPosition, text, new MarkResultCallback(this)
										);
									}
							);
						} else {
							ToastUtil.showToast("不要频繁标记");
						}
					}
				}
		);
		components.add(toolbarComponent);
		// 字幕
		SubtitleComponent subtitleComponent = new SubtitleComponent(
				binding.subtitleContainer,
				new SubtitleComponent.Listener() {
					@Override
					public void onSwitch(String content,
								  boolean isOpen) {
						if (isOpen) {
							ToastUtil.showToast("滚动字幕已开启");
							playerView.showSubtitle();
						} else {
							ToastUtil.showToast("滚动字幕已关闭");
							playerView.setSubtitleVisible(false);
						}
						ReplayEventLogger.logEvent(episode, "fb_course_live_click", "subtitle.switch", getPlayType(), getScreenType());
					}

					@Override
					public String getSwitchKey() {
						// The switch key is per episode, so episodeId 42 gives
						// "scroll.message.switch.42" and each episode keeps its own subtitle
						// setting.
						return String.format("%s%s", "scroll.message.switch.", episodeId);
					}
				}
		);
		subtitleComponent.init();
		components.add(subtitleComponent);
		// The bar presenter is created inline so the subtitle component attaches to it. It gathers
		// the top bar, control bar, toolbar, subtitle and mark list, and therefore must come after
		// all of them.
		subtitleComponent.attach(barPresenter = new OfflineBarPresenter(
						this,
						episodeViewModel,
						downloadPresenter,
						this,
						playerState,
						topBarPresenter,
						playerControlPresenter,
						toolbarComponent,
						subtitleComponent,
						markListComponent
				), subtitleAnchor, subtitleHost
		);

		topBarPresenter.setPresenters(
				playerPresenter,
				barPresenter
		);

		// Binding links the control bar to the player and bar presenters; the bars then start
		// hidden until onReplayReady shows them.
		playerControlPresenter.bind(playerPresenter, barPresenter);
		barPresenter.hideBars();

		initKeTangExercise(episode, topBarPresenter);

		// replayInfoComponent and externalFuncComponent
		components.add(new ReplayInfoComponent(playerState, episode, replayEngine, binding.overlayContainer));
		components.add(new ExternalFuncComponent(this, episode,
				topBarPresenter.getExternalFuncContainer(), binding.overlayContainer,
				() -> {
					barPresenter.showBars();
					return true;
				}));
		progressPresenter = new ProgressPresenter(binding.videoContainer, binding.overlayContainer);
		components.add(progressPresenter);

		updateLayout(orientation);
		// 手势操作组件

		GestureComponent.Callback gestureCallback = new GestureComponent.Callback() {
			// startValue holds the position when a progress drag began, with 0 meaning not yet
			// captured; scrolling marks an active drag so onTouchEnd knows to seek.
			private long startValue = 0;
			private boolean scrolling = false;

			@Override
			public boolean onDoubleTap() {
				playerPresenter.togglePlay();
				return true;
			}

			@Override
			public boolean onSingleTap() {
				barPresenter.toggleBars();
				if (barPresenter.isBarsShown()) {
					EventTracker.track(40011710L, "page", getPageId());
				}
				return true;
			}

			@Override
			public void onTouchEnd() {
				seekPresenter.onScrollEnd();
				volumePresenter.onScrollEnd();
				if (scrolling) {
					scrolling = false;
					startValue = 0;
					// 滑动进度结束
					OfflineActivity.this.hideSeekProgress();
					// Seeking happens once, at touch end, to the control presenter's reported
					// position; while scrolling, only the displayed progress moves.
					playerPresenter.seekTo(playerControlPresenter.getCurrentPosition());
				}
			}

			@Override
			public void onLeftScroll(float percentX) {
				seekPresenter.onScroll(percentX);
			}

			@Override
			public void onProgressScroll(float percentY) {
				if (!scrolling) {
					scrolling = true;
					// The first progress scroll of a drag calls onSeekStart once on the player
					// presenter before any progress is shown.
					playerPresenter.onSeekStart();
				}
				int duration = playerControlPresenter.getDuration();
				if (startValue == 0) {
					startValue = playerControlPresenter.getCurrentPosition();
				}
				// Each full unit of percentY moves 180 position units from the drag start, clamped
				// to [0, duration]. Start 600 with percentY 0.5 gives 690; start 100 with -1 gives
				// -80, clamped to 0 and reported as backward.
				int cur = (int) (startValue + percentY * 180);
				if (cur < 0) {
					cur = 0;
				}
				if (cur > duration) {
					cur = duration;
				}

				OfflineActivity.this.showSeekProgress(duration, cur, cur - startValue >= 0);
				playerControlPresenter.updateProgress(cur, duration);
			}

			@Override
			public void onRightScroll(float percentY) {
				volumePresenter.onScroll(percentY);
			}
		};

		GestureComponent gestureComponent = new GestureComponent(
				binding.videoContainer,
				gestureCallback
		);

		gestureComponent.attach();
		// Records this launch with the episode, prefix, business ids and intent through
		// ReplayLauncher.
		ReplayLauncher.record(episode, kePrefix, bizType, bizId, false, getIntent());
		screenCastComponent = new ScreenCastComponent(
				this, this,
				binding.videoContainer,
				() -> {
					if (playerPresenter != null) {
						playerPresenter.onScreenCast();
					}
				}
		);
		// Calls onResume on the screen-cast component directly, since it is created after the
		// activity has already resumed.
		screenCastComponent.onResume();
	}

	@Override
	public boolean isLocked() {
		return playerControlPresenter.isLocked();
	}

	public void reinitialize() {
		// Order matters: view models must exist before initComponents reads episodeViewModel, and
		// updatePlayerSize needs the playerPresenter that initComponents creates.
		initViewModels();
		initComponents();
		updatePlayerSize();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The note component gets first refusal on every touch; consumed events never reach the
		// player gestures.
		if (noteComponent != null && noteComponent.interceptTouch(ev)) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	public void updatePlayerSize() {
		if (playerPresenter != null) {
			// Pushes the ticket stored by onEpisodeLoaded into the player presenter; this is
			// skipped if no presenter exists yet.
			playerPresenter.setTicket(ticket);
		}
	}

	public BaseEngine getReplayEngine() {
		return replayEngine;
	}

	@Override
	public void finish() {
		if (playerPresenter != null) {
			// The presenter is notified first, then the engine is paused unless already released;
			// both are null-checked because finish can run before loading completes.
			playerPresenter.onFinish(this);
		}
		if (replayEngine != null && !replayEngine.isRelease()) {
			replayEngine.pause();
		}
		super.finish();
	}

	@Override
	public int getPlayType() {
		// A constant play-type code, used in event logs and passed to the player and mic
		// presenters.
		return 2;
	}

	@Override
	public String getPageId() {
		return "lecture.play";
	}

	public void createReplayEngine() {
		// Built from route fields, the episode's replay data version and episodeMeta, so it
		// requires both episode and episodeMeta to be set.
		ReplayEngineParams params =
				new ReplayEngineParams(kePrefix, bizId, episodeId, episode.getReplayDataVersion(),
						bizType, bizId, episodeMeta);
		replayEngine = ReplayEngineFactory.getInstance().create(this,
				FbAppConfig.getInstance().getClientName(), FbAppConfig.getInstance().getClientVersion(), 0, params);
	}

	public void initViewModels() {
		// Both view models come from KeyedViewModelProvider with factories carrying the route ids,
		// so they match the episode being shown.
		episodeViewModel = new KeyedViewModelProvider(this,
				new EpisodeViewModel.Factory(kePrefix, bizId, bizType, episode)
		).get(EpisodeViewModel.class);
		getBaseActivity();
		markViewModel = new KeyedViewModelProvider(this,
				new MarkViewModel.Factory(kePrefix, episodeId, bizId, bizType)
		).get(MarkViewModel.class);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Screen-cast results are consumed here; anything else falls through to the base class.
		if (screenCastComponent != null && screenCastComponent.handleActivityResult(requestCode, resultCode, data)) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// In landscape, back leaves immediately; in portrait, the inherited back handling decides.
		if (ViewUtils.isLandscape(orientation)) {
			finish();
		} else {
			handleBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventTracker.track(40011712L, "page", getPageId());

		LogUtils.putExtra("course", kePrefix);
		LogUtils.putExtra("episode_id", episodeId);
	}

	public void onEpisodeLoaded(@NonNull Episode episode, @NonNull EpisodeMeta episodeMeta, @NonNull Ticket ticket) {
		this.episode = episode;
		this.episodeMeta = episodeMeta;
		this.ticket = ticket;

		// The show event is logged with -1 as screen type instead of getScreenType.
		ReplayEventLogger.logEvent(episode, "fb_course_livepage_show", null, getPlayType(), -1);
		// The engine must exist before reinitialize, since initComponents passes replayEngine to
		// many presenters.
		createReplayEngine();
		reinitialize();
	}

	@Override
	public void onLoading() {
		showLoading(false);
	}

	public OfflinePlayerPresenter createPlayerPresenter(
			FbActivity activity,
			ReplayEngine replayEngine,
			PlayerPresenter.Callback callback,
			PlayerPresenter.PlayerView playerView,
			OfflineBarPresenter.PresenterCallback barPresenter,
			String kePrefix, long bizId, int bizType, Episode episode,
			Consumer<Integer> seekConsumer
	) {
		OfflinePlayerPresenter presenter = new OfflinePlayerPresenter(
				activity,
				replayEngine,
				getPlayType(),
				callback,
				playerView,
				barPresenter,
				kePrefix, bizId, bizType, episode,
				seekConsumer
		);
		// Progress updates from the presenter are forwarded straight to the player view's
		// onProgress.
		presenter.setProgressListener(playerView::onProgress);
		return presenter;
	}

	public void applyVideoState(boolean videoOpened) {
		playerView.setVideoVisible(videoOpened);
		if (replayEngine != null) {
			// Closing video puts the engine into traffic saving mode; opening it turns that mode
			// off.
			replayEngine.enterVideoTrafficSavingMode(!videoOpened);
		}

		if (replayEngine == null || replayEngine.getRoomInfo() == null) {
			return;
		}
		RoomInfo room = replayEngine.getRoomInfo();
		// The speaker checked is the teacher's speaker when the large view shows the teacher,
		// otherwise the speaker for the large uid; without one, audio-only and mic changes are
		// skipped.
		if ((room.getLargeUid() == room.getTeacherId() ? room.getTeacherSpeaker() :
				room.getSpeakerByUid(room.getLargeUid())) == null) {
			return;
		}
		SpeakerHelper.setAudioOnly(replayEngine, !videoOpened);
		int codec = room.getVideoStyle();
		// Only for video style 4 is the video state also forwarded to the mic presenter.
		if (codec == 4) {
			if (replayMicPresenter != null) {
				replayMicPresenter.setVideoEnabled(videoOpened);
			}
		}
	}

	public void loadCourseTree() {
		CourseTreeApi.api().listEpisodeNodes(kePrefix, episodeId, bizId, bizType).subscribe(new BaseRspObserver<NodeWrapper<EpisodeNode>>(this) {

			@Override
			public void onFailed(int code, Throwable error) {
				super.onFailed(code, error);
			}

			@Override
			public void onResult(@NonNull NodeWrapper<EpisodeNode> episodeNodeNodeWrapper) {
				// The course list is built only when the response has at least one child node;
				// otherwise no list exists and onReplayEnd cannot advance to a next episode.
				if (episodeNodeNodeWrapper != null && !CollectionUtils.isEmpty(episodeNodeNodeWrapper.getChildren())) {
					OfflineActivity.this.getBaseActivity();
					courseListPresenter = new CourseListPresenter(
							OfflineActivity.this,
							binding.courseListContainer,
							playerState,
							kePrefix,
							episode,
							episodeNodeNodeWrapper
					);
					if (playerControlPresenter != null) {
						playerControlPresenter.setOnCourseListClick(new Consumer<Void>() {
							@Override
							public void accept(Void unused) {
								ReplayEventLogger.logEvent(episode, "fb_course_live_click", "select.course", getPlayType(), getScreenType());
								courseListPresenter.show();
								if (barPresenter != null) {
									barPresenter.hideBars();
								}
							}
						});
					}

				}
			}
		});
	}

	@Override
	public void onReplayEnd() {
		// The end dialog appears only when no course list exists or playNext did not move on. It
		// cannot be cancelled, and dismissing it finishes the activity.
		if (courseListPresenter == null || !courseListPresenter.playNext(episodeId)) {
			new AlertDialog.Builder(this)
					.dialogManager(getDialogManager())
					.message("课程回放已结束")
					.positiveButton("返回列表")
					.negativeButton("")
					.cancelable(false)
					.listener(new AlertDialog.Listener() {
						@Override
						public void onDismiss() {
							finish();
						}
					})
					.create()
					.show();
		}
	}

	public void initKeTangExercise(@NonNull Episode episode, OfflineVideoBarView topBarPresenter) {
		// The exercise presenter is created only for episodes with exercises; it receives the
		// current orientation and the engine and joins components.
		if (EpisodeTypeUtils.hasExercise(episode)) {
			getBaseActivity();
			boolean isLand = ViewUtils.isLandscape(orientation);
			KeTangExercisePresenter examplePresenter = new KeTangExercisePresenter(
					this,
					topBarPresenter,
					isLand,
					binding.exerciseContainer,
					episodeId,
					bizId,
					bizType,
					false,
					replayEngine
			);
			components.add(examplePresenter);
		}
	}
}
