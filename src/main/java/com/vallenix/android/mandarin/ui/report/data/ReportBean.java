/*
 * Holds report data: the score, the avatar image, the user's current level and the list of all
 * levels.
 */
package com.vallenix.android.mandarin.ui.report.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ReportBean extends BaseData {
    public float score;
    public String headImage;
    public LevelBean level;
    public List<LevelBean> levelList;
}
