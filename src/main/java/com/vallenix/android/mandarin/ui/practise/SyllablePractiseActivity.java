/*
 * Runs pronunciation practice for one chapter. It loads syllable cards for the route id and lists
 * them. On each card the user can record speech for scoring, play back the recording, or play an
 * example audio. Three audio sources are kept apart: the speech recognizer, the PCM player for
 * recordings and the example AudioPlayer, and starting one of them stops the other two.
 * adapter.recordingPosition decides which card gets scores, progress-bar updates and playing-state
 * changes. onCreate builds the adapter and players, then attaches listeners, then loads data.
 * onDestroy stops recognition, releases both players and deletes every recording file.
 */
package com.vallenix.android.mandarin.ui.practise;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.mandarin.R;
import com.vallenix.android.mandarin.databinding.MandarinActivityLayoutSyllablePractiseBinding;
import com.vallenix.android.mandarin.ui.practise.data.ResultData;
import com.vallenix.android.mandarin.ui.practise.data.SyllablePractiseData;
import com.vallenix.android.mandarin.ui.practise.widget.MicAniView;
import com.vallenix.android.mandarin.ui.practise.widget.SyllableView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.speech.xunfei.XunfeiSpeechRecognizer;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.List;
import java.util.UUID;

import unnamed.AppContext;
import unnamed.AppHolder;
import unnamed.AudioPlayer;
import unnamed.PcmPlayer;
import unnamed.AudioPlayerListener;
import unnamed.MainScheduler;
import unnamed.MandarApi;
import unnamed.PermissionRequest;
import unnamed.PractiseResultUtils;
import unnamed.SchedulerProvider;
import unnamed.ScreenUtil;
import unnamed.StatsTracker;
import unnamed.SyllableAdapter;

@Route("/mandarin/syllable/{id}/{type}")
public class SyllablePractiseActivity extends BaseActivity implements MicAniView.VolumeSource {

    public MandarinActivityLayoutSyllablePractiseBinding binding;

    public SyllableAdapter adapter;
    public LinearLayoutManager layoutManager;
    public XunfeiSpeechRecognizer speechRecognizer;
    public PcmPlayer recordPlayer;
    /**
     * Built when the field is initialised with the app context, so it already exists when
     * bindListeners sets its listener.
     */
    public AudioPlayer audioPlayer = new AudioPlayer(AppContext.get());
    /**
     * The latest input level. The recognizer's onVolume callback writes it, and the mic animation
     * reads it through getVolume.
     */
    public float volume;

    @PathVariable
    public long id;
    /**
     * The {type} route segment. It is passed to the adapter, turned into a read-type name for
     * recognition and parsing, and sent as the tc_practicetype analytics parameter.
     */
    @PathVariable
    public int type;

    /**
     * Whether the cards show their syllable text. It starts true and is flipped by the
     * select-section button.
     */
    public boolean showSyllables = true;

    public final void loadPractiseData() {
        MandarApi.getInstance().getSyllablePractises(id)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<List<SyllablePractiseData>>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<List<SyllablePractiseData>> rsp) {
                        applyPractiseData(rsp.getData());
                    }
                });
    }

    /**
     * Parses each card into rows of syllable items before adding it, so every listed card already
     * has syllableDataList for display and scoring. A null or empty response leaves the list
     * unchanged, and a non-empty one is appended.
     */
    public final void applyPractiseData(List<SyllablePractiseData> syllables) {
        if (syllables != null && syllables.size() > 0) {
            for (int i = 0; i < syllables.size() ; i++) {
                List<List<SyllableView.SyllableItem>> syllableDataList = PractiseResultUtils.parseSyllables(syllables.get(i));
                syllables.get(i).syllableDataList = syllableDataList;
            }
            adapter.items.addAll(syllables);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps the toggle icon between its selected and unselected drawables to match showSyllables.
     */
    public final void updateSelectIcon(boolean showSyllables) {
        if (showSyllables) {
            binding.selectedIconView.setImageResource(R.drawable.mandarin_icon_selected);
        } else {
            binding.selectedIconView.setImageResource(R.drawable.mandarin_icon_unselected);
        }
    }

    /**
     * Lets MicAniView poll the level that the recognizer last reported.
     */
    @Override
    public float getVolume() {
        return volume;
    }

    public final void initComponents() {
        // The adapter is built with the practice type and the current syllable setting before it
        // is attached to the list.
        adapter = new SyllableAdapter(type);
        adapter.showSyllable = showSyllables;
        layoutManager = new LinearLayoutManager(this);
        binding.contentView.setLayoutManager(layoutManager);
        binding.contentView.setAdapter(adapter);

        updateSelectIcon(showSyllables);

        speechRecognizer = new XunfeiSpeechRecognizer(this, new XunfeiSpeechRecognizer.Callback() {
            @Override
            public void onVolume(float v) {
                volume = v;
            }

            @Override
            public void onResult(String result) {
                // Results that arrive while no card is marked as recording (negative position) are
                // dropped.
                int recordingPosition = adapter.recordingPosition;
                if (recordingPosition < 0) {
                    return;
                }
                SyllablePractiseData practiseData = adapter.items.get(recordingPosition);
                // The same read-type name used when the recognizer was prepared is used here to
                // parse its result text into an overall score and per-syllable scores.
                String typeName = PractiseResultUtils.getReadTypeName(type);
                ResultData resultData = PractiseResultUtils.parseResultData(result, typeName);
                practiseData.score = resultData.score;

                if (practiseData.syllableDataList != null) {
                    practiseData.syllableDataList.size();
                }

                // Match each scored syllable to its item; consumed scores are removed so repeats map in order
                for (int i = 0; i < practiseData.syllableDataList.size(); i++) {
                    List<SyllableView.SyllableItem> items = practiseData.syllableDataList.get(i);
                    if (items != null) {
                        items.size();
                    }
                    for (int j = 0; j < items.size(); j++) {
                        SyllableView.SyllableItem syllableItem = items.get(j);
                        // Labels are compared ignoring case. For example, with items "ma", "ma"
                        // and scores [ma 80, ma 60], the first item takes 80 and that entry is
                        // removed, so the second takes 60. Items with no matching label keep the
                        // tone set before recording.
                        for (int k = 0; k < resultData.resultDataEveList.size(); k++) {
                            ResultData.EveScore eveScore = resultData.resultDataEveList.get(k);
                            if (eveScore.label.equalsIgnoreCase(syllableItem.text)) {
                                syllableItem.tone = eveScore.score;
                                resultData.resultDataEveList.remove(k);
                                break;
                            }
                        }
                    }
                }

                // A full rebind with no payload, so both the new score and the syllable tones are
                // redrawn.
                adapter.notifyItemChanged(recordingPosition);
            }

            @Override
            public void onError(Throwable e) {
                // On a recognition error, the current card leaves the recording state, so its
                // button goes back to idle.
                int recordingPosition = adapter.recordingPosition;
                if (recordingPosition >=0) {
                    SyllablePractiseData syllablePractiseData = adapter.items.get(recordingPosition);
                    syllablePractiseData.isRecording = false;
                    adapter.notifyItemChanged(recordingPosition);
                }
            }
        }, 1);
        // Cancel, complete and error all clear the recording-playback flag on the current card,
        // and progress reports move that card's bar.
        recordPlayer = new PcmPlayer(new PcmPlayer.PlaybackListener() {

            @Override
            public void onCancel() {
                clearRecordPlaying();
            }

            @Override
            public void onProgress(int percent) {
                updateProgressBar(percent);
            }

            @Override
            public void onComplete() {
                clearRecordPlaying();
            }

            @Override
            public void onError() {
                clearRecordPlaying();
            }
        });
    }

    /**
     * Called after the RECORD_AUDIO request; the recognizer was already prepared by the record
     * button. On grant, sourceView is cast to MicAniView and animated with this activity as the
     * volume source, the recognizer starts, and both players stop so only the mic is active. On
     * denial, only a toast is shown.
     */
    public void onPermissionResult(View sourceView, boolean isOk) {
        if (isOk) {
            MicAniView micAniView = (MicAniView) sourceView;
            micAniView.startAnimation(this);
            speechRecognizer.start();
            recordPlayer.stop();
            audioPlayer.stop();
            StatsTracker tracker = StatsTracker.getInstance();
            tracker.addParam("tc_practicetype", type);
            tracker.logEvent("tc_home_mandarin_study_speak");
        } else {
            ToastUtils.showLong("请允许权限申请");
        }
    }

    /**
     * Sizes the progress bar of the current card as a share of screen width. For example, a 1080
     * px screen at 25 percent gives 270 px. runOnUiThread lets player callbacks call this from any
     * thread. Nothing happens if that card is not laid out, such as when it is scrolled off
     * screen.
     */
    public final void updateProgressBar(int percent) {
        if (adapter.recordingPosition < 0) {
            return;
        }
        runOnUiThread(() -> {
            View itemView = layoutManager.findViewByPosition(adapter.recordingPosition);
            if (itemView == null) {
                return;
            }
            View progressView = itemView.findViewById(R.id.viewProgress);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) progressView.getLayoutParams();
            int recWidth = ScreenUtil.getScreenWidth();
            int progressWidth = recWidth * percent / 100;
            layoutParams.width = progressWidth;
            // In ConstraintLayout a width of 0 means match-constraint, which would stretch the bar
            // to full size, so 0 percent is drawn 1 px wide instead.
            if (layoutParams.width == 0) {
                layoutParams.width = 1;
            }
            progressView.setLayoutParams(layoutParams);
        });
    }

    /**
     * Marks example-audio playback on the current card, not the card whose audio was started. It
     * notifies with payload 1, as the record-playback paths do.
     */
    public final void updateAudioPlaying(boolean isPlay) {
        if (adapter.recordingPosition < 0) {
            return;
        }
        runOnUiThread(() -> {
            adapter.items.get(adapter.recordingPosition).isPlayAudio = isPlay;
            adapter.notifyItemChanged(adapter.recordingPosition, 1);
        });
    }

    public final void clearRecordPlaying() {
        if (adapter.recordingPosition < 0) {
            return;
        }
        runOnUiThread(() -> {
            adapter.items.get(adapter.recordingPosition).isPlayRecordAudio = false;
            adapter.notifyItemChanged(adapter.recordingPosition, 1);
        });
    }

    public final void bindListeners() {
        binding.backView.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Changes syllable visibility for every card at once, which is why the whole list is
        // refreshed, then logs the hide event with the practice type.
        binding.selectSectionView.setOnClickListener(v -> {
            showSyllables = !showSyllables;
            updateSelectIcon(showSyllables);
            adapter.showSyllable = showSyllables;
            adapter.notifyDataSetChanged();

            StatsTracker tracker = StatsTracker.getInstance();
            tracker.addParam("tc_practicetype", type);
            tracker.logEvent("tc_home_mandarin_study_hide");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A valid position is scrolled into place after a 100 ms post. The pinyin header and
        // select icon are shown only while adapter.selectedPosition is not -1.
        adapter.itemClickListener = (position, viewHolder, view) -> {
            if (position != -1) {
                binding.contentView.postDelayed(() -> smoothScrollToItem(position), 100);
            }
            if (adapter.selectedPosition == -1) {
                binding.pyView.setVisibility(View.GONE);
                binding.selectedIconView.setVisibility(View.GONE);
            } else {
                binding.pyView.setVisibility(View.VISIBLE);
                binding.selectedIconView.setVisibility(View.VISIBLE);
            }
        };

        // The activity is the volume source that the adapter hands to the mic animation.
        adapter.micAniState = this;
        // Each press flips the card's recording state. When starting, it resets syllable tones and
        // the score to -1, deletes the previous recording, picks a new file and prepares the
        // recognizer with the joined syllables. Recognition itself starts only once the permission
        // callback grants RECORD_AUDIO. When stopping, it just stops the recognizer.
        adapter.recordButtonListener = (position, viewHolder, view) -> {
            SyllablePractiseData practiseData = adapter.items.get(position);
            practiseData.isRecording = !practiseData.isRecording;
            if (practiseData.isRecording) {
                PractiseResultUtils.resetSyllableStates(practiseData.syllableDataList);
                practiseData.score = -1;

                if (practiseData.recordAudioPath != null) {
                    File file = new File(practiseData.recordAudioPath);
                    if (file.isFile() && file.exists()) {
                        file.delete();
                    }
                }

                // A random UUID name gives each attempt its own .ise file in the external cache.
                // The path is kept on the card for playback and for cleanup in onDestroy.
                File outputFile = new File(AppHolder.getInstance().getContext().getExternalCacheDir(), UUID.randomUUID() + ".ise");
                String savePath = outputFile.getAbsolutePath();
                practiseData.recordAudioPath = savePath;
                String typeName = PractiseResultUtils.getReadTypeName(type);
                String syllable = PractiseResultUtils.joinSyllableContents(practiseData.syllableDataList, type);
                speechRecognizer.prepare(syllable, typeName, savePath);

                PermissionRequest.with(this)
                        .permissions(Manifest.permission.RECORD_AUDIO)
                        .request(granted -> onPermissionResult(view, granted));
            } else {
                speechRecognizer.stop();
            }

            adapter.notifyItemChanged(position);
        };
        // The path is set before the state is flipped, so starting playback always uses the card's
        // latest recording. Starting stops recognition and the example audio, while stopping halts
        // only the PCM player.
        adapter.playRecordListener = position -> {
            SyllablePractiseData practiseData = adapter.items.get(position);
            recordPlayer.setPath(practiseData.recordAudioPath);
            practiseData.isPlayRecordAudio = !practiseData.isPlayRecordAudio;
            if (practiseData.isPlayRecordAudio) {
                speechRecognizer.stop();
                recordPlayer.start();
                audioPlayer.stop();
            } else {
                recordPlayer.stop();
            }

            adapter.notifyItemChanged(position, 1);
        };
        // An empty example path shows a toast and leaves the card unchanged. Otherwise the card's
        // flag is flipped, and its redraw comes from the audioPlayer listener through
        // updateAudioPlaying rather than from here.
        adapter.playAudioListener = position -> {
            SyllablePractiseData practiseData = adapter.items.get(position);
            if (TextUtils.isEmpty(practiseData.audioFilePath)) {
                ToastUtils.showShort("音频文件不存在！");
                return;
            }
            audioPlayer.setDataSource(practiseData.audioFilePath);
            practiseData.isPlayAudio = !practiseData.isPlayAudio;
            if (practiseData.isPlayAudio) {
                speechRecognizer.stop();
                recordPlayer.stop();
                audioPlayer.start();
                StatsTracker tracker = StatsTracker.getInstance();
                tracker.addParam("tc_practicetype", type);
                tracker.logEvent("tc_home_mandarin_study_example");
            } else {
                audioPlayer.stop();
            }
        };
        audioPlayer.setListener(new AudioPlayerListener() {
            @Override
            public void onStop() {
                updateAudioPlaying(false);
            }

            @Override
            public void onProgress(int duration, int progress) {
                // The progress is converted to a whole percent; for example, 1000 of 4000 gives
                // 25.
                int percent = progress * 100 / duration;
                updateProgressBar(percent);
            }

            @Override
            public void onComplete() {
                updateAudioPlaying(false);
            }

            @Override
            public void onError(Throwable e) {
                updateAudioPlaying(false);
            }

            @Override
            public void onStart() {
                updateAudioPlaying(true);
            }
        });
    }

    /**
     * A target at or above the first visible row, or below the last, is left to
     * smoothScrollToPosition. A target already on screen is scrolled so its top meets the list
     * top. For example, with the first visible row at 3, position 5 is child index 2, and the list
     * scrolls by that child's top.
     */
    public final void smoothScrollToItem(int position) {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (position <= firstVisibleItemPosition) {
            binding.contentView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            int movePosition = position - firstVisibleItemPosition;
            View view = binding.contentView.getChildAt(movePosition);
            int top = view.getTop();
            binding.contentView.smoothScrollBy(0, top);
        } else {
            binding.contentView.smoothScrollToPosition(position);
        }
    }

    /**
     * initComponents must come before bindListeners, because the listeners are set on the adapter
     * and players it creates. The data load comes last, after the callbacks exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MandarinActivityLayoutSyllablePractiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponents();
        bindListeners();
        loadPractiseData();
        StatsTracker tracker = StatsTracker.getInstance();
        tracker.addParam("tc_practicetype", type);
        tracker.logEvent("tc_home_mandarin_study");
    }

    /**
     * Stops recognition and releases both players before deleting recordings, so no playback still
     * holds a file as it is removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        speechRecognizer.stop();
        recordPlayer.release();
        audioPlayer.release();
        deleteRecordFiles();
    }

    /**
     * Deletes the recording file of every loaded card that has one. Cards that never recorded, or
     * whose file is already gone, are skipped.
     */
    public final void deleteRecordFiles() {
        List<SyllablePractiseData> practiseDataList = adapter.items;
        for (int i = 0; i < practiseDataList.size(); i++) {
            SyllablePractiseData data = practiseDataList.get(i);
            if (data.recordAudioPath != null) {
                File file = new File(data.recordAudioPath);
                if (file.isFile() && file.exists()) {
                    file.delete();
                }
            }
        }
    }
}
