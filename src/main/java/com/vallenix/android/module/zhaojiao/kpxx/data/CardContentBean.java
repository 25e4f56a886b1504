/*
 * Serializable holder for one card. Gson fills the is-prefixed booleans from the JSON keys study,
 * lastStudy, lastListen and collect named in their @SerializedName annotations.
 */
package com.vallenix.android.module.zhaojiao.kpxx.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardContentBean extends BaseData implements Serializable {

  public static final long serialVersionUID = -4793329008277588840L;

  public long id;

  public int reciteBookId;

  public String examPoint;

  /**
   * In the collect screen, title and content are overwritten in place with their decrypted text
   * after the response arrives.
   */
  public String title;

  public String content;

  public String memorySkill;

  public String shareUrl;

  public String audio;

  public int sort;

  public int mark;

  public boolean lock;

  @SerializedName("study")
  public boolean isStudy;
  @SerializedName("lastStudy")
  public boolean isLastStudy;
  @SerializedName("lastListen")
  public boolean isLastListen;
  @SerializedName("collect")
  public boolean isCollect;
}
