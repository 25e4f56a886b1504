/*
 * Plain data holder, both BaseData and Serializable, grouping schedule progress (course, step,
 * mode, step names, answers, schedule list, today's rate), a list of card contents with a
 * position, and level and exercise ids with a finished flag; it has no behavior.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.bean;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleBean;

import java.io.Serializable;
import java.util.List;

public class BookExtBean extends BaseData implements Serializable {
    /**
     * Fixed so serialized instances keep matching this class; changing it makes earlier serialized
     * forms fail to deserialize.
     */
    public static final long serialVersionUID = -327364903189778508L;

    public long trainCourseId;
    public int scheduleStep;//学习步骤
    public int scheduleMode;//学习模式
    public String scheduleName;//当前步骤名字
    public String scheduleNextName; //下一步骤名字
    public List<ScheduleBean.AnswerBean> answerBeans;
    public List<ScheduleBean> scheduleBeans;
    public float todayStudyRate;

    public List<CardContentBean> cardListBean;
    public int position;
    public int typeFrom;
    public int reciteBookId;

    public long levelId;
    public long exerciseId;
    public String tiCoursePrefix;
    public boolean bookFinished;


}
