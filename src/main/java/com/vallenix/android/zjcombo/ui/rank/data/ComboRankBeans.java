/*
 * Holds a ranking response: the current user's entry in me and a list of weekly entries.
 */
package com.vallenix.android.zjcombo.ui.rank.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.zjcombo.ui.home.bean.UserRankBean;

import java.util.List;

public class ComboRankBeans extends BaseData {

  public UserRankBean me;
  public List<UserRankBean> weekRankList;
  
}
