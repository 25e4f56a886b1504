/*
 * Mutable data holder pairing start, end and text positions and a flag with several text pieces, a
 * float array of point locations and a list of Rect areas.
 */
package com.vallenix.android.module.zhaojiao.kpxx.data;

import android.graphics.Rect;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;

public class SpeechBingoData extends BaseData {

    public int start;
    public int end;
    public int flag;
    public int posInText;
    public String contentLeft;

    public String content;
    public String contentInput;

    public String[] contentsArr;

    public float[] pointLocation;

    public ArrayList<Rect> inputRects;
}
