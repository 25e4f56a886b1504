package com.vallenix.android.zjhome.zjhome.bean;

import com.vallenix.android.module.home.menu.MenuInfo;
import com.vallenix.android.zhaojiao.common.data.ZJBaseKeyPoint;

/**
 * One exercise entry of a card's list, a node of the card's tree without children: its menu entry,
 * its place in the list and whether it is the last one.
 */
public class ZJExerciseBean extends ZJBaseKeyPoint<ZJExerciseBean> {
    public MenuInfo.MenuItem menuItem;
    public int position;
    public boolean isLast;
}
