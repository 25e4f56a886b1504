/*
 * Serializable data holder for one recite book's detail. It carries a book brief, the book's card
 * list, progress and count fields and the ids of adjacent books, plus a nested serializable holder
 * that describes an exercise by id, sheet type and question ids.
 */
package com.vallenix.android.module.zhaojiao.kpxx.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

public class CardBookDetailBean extends BaseData implements Serializable {

  public static final long serialVersionUID = -6640396103613873439L;

  public ReciteBookBrief reciteBook;

  public List<CardContentBean> cardExts;

  public float todayStudyRate;

  public ExerciseExt exerciseExt;

  public int studyStartCardId;

  public int nextReciteBookId;
  public int preReciteBookId;

  public int totalCount;
  public int passCount;
  public int dailyExamCount;

  public static class ExerciseExt extends BaseData implements Serializable {

    public static final long serialVersionUID = -2394269595425556230L;

    public long exerciseId;
    public int sheetType;
    public List<Integer> questionIds;
  }
}
