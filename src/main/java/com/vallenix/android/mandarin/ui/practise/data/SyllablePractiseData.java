/*
 * Mutable data holder for one item: id, type and text fields, an audio path, rows of SyllableItem
 * for the syllable views, playback and recording flags, and a score that defaults to -1.
 */
package com.vallenix.android.mandarin.ui.practise.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.mandarin.ui.practise.widget.SyllableView;

import java.util.List;

public class SyllablePractiseData extends BaseData {

    public long id;
    public int type;
    public String content;
    public String name;
    public String audioFilePath;
    public List<List<SyllableView.SyllableItem>> syllableDataList;
    public boolean isPlayAudio;
    public boolean isRecording;
    public int score = -1;
    public String recordAudioPath;
    public boolean isPlayRecordAudio;
}
