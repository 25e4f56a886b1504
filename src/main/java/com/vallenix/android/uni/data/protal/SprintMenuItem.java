/*
 * Describes one sprint entry and sorts it by its type code: isPaperType and isKeypointType each
 * compare the type against one of the two constants, so any other value, such as the default 0,
 * makes both false.
 */
package com.vallenix.android.uni.data.protal;

import com.vallenix.android.common.data.BaseData;

/**
 * A sprint entry of the function menu: a set of papers or a keypoint drill.
 */
public class SprintMenuItem extends BaseData {
    /**
     * These are the only type codes the class recognises; e.g. a type of 2 makes isKeypointType
     * true and isPaperType false.
     */
    public static final int TYPE_PAPER = 1;
    public static final int TYPE_KEYPOINT = 2;

    private int id;
    private int menuId;
    private String name;
    private int type;
    private boolean free;
    private boolean open;

    public int getId() {
        return id;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isPaperType() {
        return type == TYPE_PAPER;
    }

    public boolean isKeypointType() {
        return type == TYPE_KEYPOINT;
    }
}
