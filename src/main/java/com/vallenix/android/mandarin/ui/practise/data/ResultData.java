/*
 * Plain data holder extending BaseData with an overall integer score, float phone and tone scores,
 * and a list of labelled integer scores.
 */
package com.vallenix.android.mandarin.ui.practise.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ResultData extends BaseData {

    public List<EveScore> resultDataEveList;
    public int score;
    public float phoneScore;
    public float toneScore;

    public static class EveScore {

        public String label;
        public int score;
    }
}
