/*
 * Shows a list of practice sentences, one row each, where at most one row is selected and expanded
 * to show microphone, playback, score and error controls. The adapter owns the items and the
 * shared state (selected and recording positions, listeners, mic volume source, whether syllables
 * show), and each view holder reads that state through its adapter reference. A full bind rebuilds
 * the syllable views using a gap width computed once in the constructor from the layout mode,
 * while a bind with any payload only refreshes visibility and icons. Clicks update the shared
 * positions and forward to listeners; a row click rebinds every row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.mandarin.R;
import com.vallenix.android.mandarin.databinding.MandarinItemSyllablePractiseBinding;
import com.vallenix.android.mandarin.ui.practise.data.SyllablePractiseData;
import com.vallenix.android.mandarin.ui.practise.widget.MicAniView;
import com.vallenix.android.mandarin.ui.practise.widget.SyllableLiteView;
import com.vallenix.android.mandarin.ui.practise.widget.SyllableView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SyllableAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by position; holders also use its size for the order label and for the
     * last-row layout rules.
     */
    public List<SyllablePractiseData> items = new ArrayList<>();

    /**
     * Index of the expanded row, or -1 after the selected row is clicked again; starting at 0
     * makes the first row expanded on the first bind.
     */
    public int selectedPosition = 0;
    /**
     * Set to the clicked row by the mic, record-playback and audio buttons; starts at -1.
     */
    public int recordingPosition = -1;
    public boolean showSyllable;
    /**
     * These are set from outside; each click path null-checks its listener, while
     * itemClickListener is passed to holders on bind and null-checked there.
     */
    public Consumer<Integer> playRecordListener;
    public Consumer<Integer> playAudioListener;
    public ItemActionListener itemClickListener;
    public ItemActionListener recordButtonListener;
    public MicAniView.VolumeSource micAniState;

    public final float sidePadding = DimenUtil.dpToPx(27);
    public final float columnWidth = DimenUtil.dpToPx(50) + DimenUtil.dpToPx(1);
    public final float textSize = DimenUtil.spToPx(12);
    /**
     * Horizontal gap between syllable views, handed to the syllable container's spacing in
     * bindData.
     */
    public float itemWidth;
    /**
     * Values 1 and 2 select a five- or six-column grid, any other value a single line of ten
     * characters; values below 3 also make bindData build full syllable views.
     */
    public int layoutMode;

    /**
     * itemWidth is computed only here, from the screen width at construction time.
     */
    public SyllableAdapter(int layoutMode) {
        this.layoutMode = layoutMode;
        int screenWidth = ScreenUtil.getScreenWidth();
        if (layoutMode == 1) {
            // Example on a 1080 px screen at 3 px per dp: sidePadding 81 and columnWidth 153, so
            // (1080 - 162 - 765) / 4 = 38.25 px between five columns.
            this.itemWidth = (screenWidth - sidePadding * 2 - columnWidth * 5) / 4f; // 一行5列
        } else if (layoutMode == 2) {
            // Six columns leave five gaps; with the same numbers (1080 - 162 - 918) / 5 = 0 px.
            this.itemWidth = (screenWidth - sidePadding * 2 - columnWidth * 6) / 5f; // 一行6列
        } else {
            // Single-line mode measures one sample character at the item text size and splits the
            // leftover width into nine gaps between ten characters.
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            String testText = "它";
            float width = paint.measureText(testText);
            this.itemWidth = (screenWidth - sidePadding * 2 - width * 10) / 9f; // 单行显示10个字
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only SyllableViewHolder, so this check always passes for
        // holders from this adapter.
        if (holder instanceof SyllableViewHolder) {
            ((SyllableViewHolder) holder).bindData(items.get(position), sidePadding, itemWidth, showSyllable, position, itemClickListener, layoutMode);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; the holder keeps this adapter to read its shared state
        // at bind and click time.
        return new SyllableViewHolder(parent, this);
    }

    /**
     * Any non-empty payload, whatever it contains, skips the full rebind and only refreshes the
     * row's selection and playback state.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (holder instanceof SyllableViewHolder) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                ((SyllableViewHolder) holder).updateState();
            }
        }
    }

    public static class SyllableViewHolder extends RecyclerView.ViewHolder {

        public Context context;

        /**
         * Item and index from the last bindData; the click handlers set in the constructor read
         * these at click time, so they act on whatever row the holder currently shows.
         */
        public SyllablePractiseData data;
        public int position;
        public SyllableAdapter adapter;
        public MandarinItemSyllablePractiseBinding binding;
        /**
         * Replaced on every bind with the adapter's itemClickListener, which may be null.
         */
        public ItemActionListener selectListener;


        /**
         * All click handlers are installed once here and reused across recycled rows, since they
         * read the holder's fields instead of capturing values.
         */
        public SyllableViewHolder(ViewGroup parent, SyllableAdapter adapter) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.mandarin_item_syllable_practise, parent, false));
            context = parent.getContext();
            this.adapter = adapter;
            binding = MandarinItemSyllablePractiseBinding.bind(itemView);
            
            itemView.setOnClickListener((v) -> {
                // Clicking the selected row collapses it by setting -1; clicking any other row
                // selects it.
                adapter.selectedPosition = adapter.selectedPosition == position ? -1 : position;
                ViewGroup.MarginLayoutParams viewParams = (ConstraintLayout.LayoutParams) binding.viewBottom.getLayoutParams();
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // Selecting the last row, unless it is also the first, stretches the row to its
                // parent's height and collapses the bottom spacer; bindData repeats the same rule
                // on rebind.
                if (adapter.selectedPosition != 0 && adapter.selectedPosition == adapter.getItemCount() - 1) {
                   layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                   viewParams.height = 0;
                   itemView.setLayoutParams(layoutParams);
                   binding.viewBottom.setLayoutParams(viewParams);
                }
                PractiseResultUtils.resetPlayState(adapter.items, adapter.selectedPosition);

                if (selectListener != null) {
                    selectListener.onItemAction(position, data, itemView);
                }

                // Rebinding every row collapses the previously selected row and recomputes the
                // spacer heights around the new selection.
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            binding.viewMic.setOnClickListener((v) -> {
                if (adapter.recordButtonListener != null) {
                    // The listener receives the mic animation view as its target and no data item,
                    // unlike row clicks, which pass the row and its data.
                    adapter.recordButtonListener.onItemAction(position, null, binding.viewMicAni);
                }
                adapter.recordingPosition = position;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Without a recorded file the click is tracked but nothing is played and
            // recordingPosition stays unchanged.
            binding.viewControl.setOnClickListener((v) -> {
                // 无录音
                if (TextUtils.isEmpty(data.recordAudioPath)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The progress bar is shrunk to 1 px before record playback is requested.
                collapseProgress();
                if (adapter.playRecordListener != null) {
                    adapter.playRecordListener.accept(position);
                }
                adapter.recordingPosition = position;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Unlike the record button, this updates recordingPosition before the listener is
            // called.
            binding.viewAudio.setOnClickListener((v) -> {
                adapter.recordingPosition = position;
                collapseProgress();
                if (adapter.playAudioListener != null) {
                    adapter.playAudioListener.accept(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * Sets every control's visibility and icon from the item's flags without rebuilding
         * syllable views; the selected branch reads data, so bindData must have run first.
         */
        public void updateState() {
            // 选中状态
            if (adapter.selectedPosition == position) {
                itemView.setBackgroundColor(context.getResources().getColor(R.color.white_default));
                // 无录音
                if (TextUtils.isEmpty(data.recordAudioPath)) {
                    // The unread marker and the error and miss markers are mutually exclusive,
                    // switched only by whether a recording path exists.
                    binding.viewUnread.setVisibility(View.VISIBLE);
                    binding.viewErrorLabel.setVisibility(View.GONE);
                    binding.viewErrorIcon.setVisibility(View.GONE);
                    binding.viewMissLabel.setVisibility(View.GONE);
                    binding.viewMissIcon.setVisibility(View.GONE);
                    binding.viewControl.setImageResource(R.drawable.mandarin_icon_play_gray);
                } else {
                    binding.viewUnread.setVisibility(View.GONE);
                    binding.viewErrorLabel.setVisibility(View.VISIBLE);
                    binding.viewErrorIcon.setVisibility(View.VISIBLE);
                    binding.viewMissLabel.setVisibility(View.VISIBLE);
                    binding.viewMissIcon.setVisibility(View.VISIBLE);
                    binding.viewControl.setImageResource(R.drawable.mandarin_icon_play);
                }
                // 无打分
                if (data.score == -1) {
                    // Only -1 reaches here; a score of 0 or any other value takes the else branch
                    // and is shown as text.
                    binding.viewScore.setVisibility(View.GONE);
                    binding.viewScoreLabel.setVisibility(View.GONE);
                    binding.viewScoreBg.setVisibility(View.GONE);
                } else {
                    binding.viewScore.setVisibility(View.VISIBLE);
                    binding.viewScoreLabel.setVisibility(View.VISIBLE);
                    binding.viewScoreBg.setVisibility(View.VISIBLE);
                    binding.viewScore.setText(String.valueOf(data.score));
                }

                // The mic button shows on the selected row in every state; only its icon changes
                // between recording and idle.
                binding.viewMic.setVisibility(View.VISIBLE);

                // 录音中
                if (data.isRecording) {
                    // While recording, both play buttons, the progress bar and the audio animation
                    // are hidden, and the mic animation runs on the adapter's shared volume
                    // source.
                    binding.viewAudio.setVisibility(View.GONE);
                    binding.viewControl.setVisibility(View.GONE);

                    binding.viewMic.setImageResource(R.drawable.mandarin_icon_mic_pause);

                    binding.viewMicAni.setVisibility(View.VISIBLE);
                    binding.viewMicAni.startAnimation(adapter.micAniState);

                    binding.viewProgress.setVisibility(View.GONE);
                    binding.viewAudioSvg.setVisibility(View.GONE);
                } else {
                    binding.viewAudio.setVisibility(View.VISIBLE);
                    binding.viewAudio.setImageResource(R.drawable.mandarin_icon_audio);

                    binding.viewControl.setVisibility(View.VISIBLE);
                    binding.viewMic.setImageResource(R.drawable.mandarin_icon_mic);
                    binding.viewMicAni.setVisibility(View.GONE);

                    //播放状态优先级小于录音状态优先级
                    if (data.isPlayRecordAudio) {
                        // When both play flags are set, record playback wins and shows a pause
                        // icon with the record-coloured progress bar.
                        binding.viewControl.setImageResource(R.drawable.mandarin_icon_pause);

                        binding.viewProgress.setVisibility(View.VISIBLE);
                        binding.viewProgress.setBackgroundResource(R.drawable.mandarin_rec_fecb60_ffbc70);

                        binding.viewAudioSvg.setVisibility(View.GONE);
                    } else if (data.isPlayAudio) {
                        binding.viewProgress.setVisibility(View.VISIBLE);
                        binding.viewProgress.setBackgroundResource(R.drawable.mandarin_rec_6faafc_3c7cfc);

                        binding.viewAudioSvg.setVisibility(View.VISIBLE);
                        binding.viewAudio.setImageResource(R.drawable.mandarin_icon_audio_bg);
                        // The guard keeps a state refresh during playback from restarting an
                        // animation already running.
                        if (!binding.viewAudioSvg.isAnimating()) {
                            binding.viewAudioSvg.startAnimation();
                        }
                    } else {
                        binding.viewProgress.setVisibility(View.GONE);
                        binding.viewAudioSvg.setVisibility(View.GONE);
                    }
                }

            } else {
                // Unselected rows hide all fourteen controls that the selected branch toggles,
                // whatever the item's flags.
                itemView.setBackgroundColor(context.getResources().getColor(R.color.zjcommon_f5f7fa));
                binding.viewAudio.setVisibility(View.GONE);
                binding.viewControl.setVisibility(View.GONE);
                binding.viewMic.setVisibility(View.GONE);
                binding.viewMicAni.setVisibility(View.GONE);
                binding.viewScore.setVisibility(View.GONE);
                binding.viewScoreLabel.setVisibility(View.GONE);
                binding.viewScoreBg.setVisibility(View.GONE);
                binding.viewErrorLabel.setVisibility(View.GONE);
                binding.viewErrorIcon.setVisibility(View.GONE);
                binding.viewMissLabel.setVisibility(View.GONE);
                binding.viewMissIcon.setVisibility(View.GONE);
                binding.viewUnread.setVisibility(View.GONE);
                binding.viewProgress.setVisibility(View.GONE);
                binding.viewAudioSvg.setVisibility(View.GONE);
            }
        }

        public final void collapseProgress() {
            View progressView = itemView.findViewById(R.id.viewProgress);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) progressView.getLayoutParams();
            // A width of 1 px rather than 0 is set on the progress view.
            layoutParams.width = 1;
            progressView.setLayoutParams(layoutParams);
        }

        /**
         * Full rebind: stores the row's data, rebuilds the syllable views from scratch, sets
         * margins and spacer heights that depend on where the selected row is, then refreshes
         * state and writes the order label.
         */
        public void bindData(SyllablePractiseData practiseData, float sidePadding, float itemWidth, boolean showSyllable,
                             int position, ItemActionListener selectListener, int layoutMode) {
            // 基础数据相关
            this.position = position;
            this.selectListener = selectListener;
            this.data = practiseData;
            // 音节布局相关
            binding.viewSyllableContainer.removeAllViews();
            binding.viewSyllableContainer.setHorizontalSpacing((int) itemWidth);
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.viewSyllableContainer.getLayoutParams();
            params.leftMargin = (int) sidePadding;
            binding.viewSyllableContainer.setLayoutParams(params);
            // 选中的item状态
            ViewGroup.MarginLayoutParams viewParams = (ConstraintLayout.LayoutParams) binding.viewBottom.getLayoutParams();
            // Only the selected row gets a 20dp gap above its bottom spacer.
            if (position == adapter.selectedPosition) {
                viewParams.topMargin = DimenUtil.dpToPx(20);
            } else {
                viewParams.topMargin = 0;
            }
            // item布局相关
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Spacer heights: a selected last row (not the first) fills the parent and has no
            // spacer; otherwise the row just above the selection gets 25dp, the last row 45dp and
            // all others 4dp. With 5 rows and row 2 selected, row 1 gets 25dp, row 4 gets 45dp and
            // rows 0, 2 and 3 get 4dp.
            if (position == adapter.selectedPosition && position != 0 && position == adapter.getItemCount() - 1) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                viewParams.height = 0;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // This test comes before the last-row test, so a last row sitting just above the
                // selection gets 25dp; a lone selected row at position 0 falls through to 45dp.
                if (position == adapter.selectedPosition - 1) {
                    viewParams.height = DimenUtil.dpToPx(25);
                } else if (position == adapter.getItemCount() - 1) {
                    viewParams.height = DimenUtil.dpToPx(45);
                } else {
                    viewParams.height = DimenUtil.dpToPx(4);
                }
            }
            itemView.setLayoutParams(layoutParams);
            binding.viewBottom.setLayoutParams(viewParams);
            // 展示拼音部分基础状态
            ConstraintLayout.LayoutParams ll = (ConstraintLayout.LayoutParams) binding.viewMic.getLayoutParams();
            ll.topToBottom = R.id.viewSyllableContainer;
            binding.viewMic.setLayoutParams(ll);
            // 音节显示
            if (practiseData.syllableDataList != null &&
                    practiseData.syllableDataList.size() > 0) {
                // Modes below 3 show each inner list of syllableDataList as its own full syllable
                // view, with 20dp between lines.
                if (layoutMode < 3) {
                    for (int i = 0; i < practiseData.syllableDataList.size(); i++) {
                        SyllableView syllableView = new SyllableView(context);
                        syllableView.setSyllableDatas(practiseData.syllableDataList.get(i));
                        syllableView.setIsShowSyllable(showSyllable);
                        binding.viewSyllableContainer.addView(syllableView);
                    }
                    binding.viewSyllableContainer.setVerticalSpacing(DimenUtil.dpToPx(20));
                    binding.viewSyllableContent.setVisibility(View.GONE);
                    binding.viewSyllableContainer.setVisibility(View.VISIBLE);
                } else {
                    // Other modes use only the first inner list: the selected row shows one lite
                    // view per syllable with 10dp spacing, and other rows show the syllable texts
                    // joined into one string.
                    List<SyllableView.SyllableItem> list = practiseData.syllableDataList.get(0);
                    if (adapter.selectedPosition == position) {
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                SyllableLiteView syllableView = new SyllableLiteView(context);
                                syllableView.setSyllableData(list.get(i));
                                syllableView.setIsShowSyllable(showSyllable);
                                binding.viewSyllableContainer.addView(syllableView);
                            }
                        }
                        binding.viewSyllableContainer.setVerticalSpacing(DimenUtil.dpToPx(10));
                        binding.viewSyllableContent.setVisibility(View.GONE);
                        binding.viewSyllableContainer.setVisibility(View.VISIBLE);
                    } else {
                        if (list != null && list.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                builder.append(list.get(i).text);
                            }
                            binding.viewSyllableContent.setText(builder.toString());
                        }
                        binding.viewSyllableContent.setVisibility(View.VISIBLE);
                        binding.viewSyllableContainer.setVisibility(View.GONE);
                        ll.topToBottom = R.id.viewSyllableContent;
                        binding.viewMic.setLayoutParams(ll);
                    }
                }
            } else {
                // With no syllable data both the grid and the text are hidden, and the mic stays
                // anchored below the hidden grid.
                binding.viewSyllableContainer.setVisibility(View.GONE);
                binding.viewSyllableContent.setVisibility(View.GONE);
            }
            updateState();
            // The order label is 1-based, so position 0 of 12 items reads 【1/12】.
            binding.viewOrder.setText("【" + (position + 1) + "/" + adapter.getItemCount() + "】");
        }

    }
}
