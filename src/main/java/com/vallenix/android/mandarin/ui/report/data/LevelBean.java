/*
 * Holds one score level: its start and end scores, name, tip text and image source.
 */
package com.vallenix.android.mandarin.ui.report.data;

import com.vallenix.android.common.data.BaseData;

public class LevelBean extends BaseData {
    public int begin;
    public int end;
    public String name;
    public String tips;
    public String img;
}
