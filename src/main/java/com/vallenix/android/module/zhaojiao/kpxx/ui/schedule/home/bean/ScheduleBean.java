/*
 * Data holder for one scheduled exercise: its plan, name, status, exercise id, card book and saved
 * answers, plus whether the exercise is compulsory.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardBookDetailBean;

import java.util.List;

public class ScheduleBean extends BaseData {
    public int planId;
    public String name;
    public int status;
    public long exerciseId;
    public CardBookDetailBean cardList;
    public List<AnswerBean> answer;
    public String tikuCoursePrefix;
    public boolean compulsory;

    /**
     * One saved answer with optional text and image; MemoryWriteActivity fills its id with the
     * card id and keys answers by it.
     */
    public static class AnswerBean extends BaseData {
        public long id;
        public String text;
        public String image;
    }
}
