/*
 * Carries a card subject id together with a target type name and a school name.
 */
package com.vallenix.android.module.account.area.data;

import com.vallenix.android.common.data.BaseData;

public class HomeTitleBean extends BaseData {
    public long cardSubjectId;
    public String targetTypeName;
    public String schoolName;
}
