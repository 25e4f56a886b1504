/*
 * Plain data holder for one challenge level, with public fields for identifiers, texts, sheet and
 * exercise references, counts, type, progress status and unlock flag.
 */
package com.vallenix.android.zjchallenge.user.bean;

import com.vallenix.android.common.data.BaseData;

public class ChallengeLevelBean extends BaseData {
    public int challengeLevelId;
    public String coursePrefix;
    public String materialId;
    public long mediaFieldId;
    public String name;
    public String detail;
    public int sheetType;
    public long sheetId;
    public long exerciseId;
    public int questionNumber;
    public int levelType;
    public int levelProcessStatus;
    public boolean isUnLocked;
}
