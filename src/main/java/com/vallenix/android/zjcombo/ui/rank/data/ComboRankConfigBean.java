/*
 * Carries one image string, topImg, on top of the fields that BaseData provides.
 */
package com.vallenix.android.zjcombo.ui.rank.data;

import com.vallenix.android.common.data.BaseData;

public class ComboRankConfigBean extends BaseData {

  public String topImg;
}
