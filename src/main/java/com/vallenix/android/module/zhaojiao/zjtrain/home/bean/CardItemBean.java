/*
 * Holds one card within a chapter and makes it Parcelable, so cards can travel inside
 * ChapterItemBean's parcel. Only part of its fields goes through the parcel; the rest are filled
 * elsewhere.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardBookDetailBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleBean;

import java.util.List;

public class CardItemBean extends BaseData implements Parcelable {

    public boolean deBlock;
    public String episodeDetail;
    public String tikuCoursePrefix;
    public int theme;

    /**
     * index, isFirstIndex, isLastIndex, detailItemType, cardList and reciteExerciseList are not
     * written to the parcel, so a copy rebuilt from a Parcel has them at 0, false or null.
     */
    public int index;
    public boolean isFirstIndex;
    public boolean isLastIndex;
    public int detailItemType;
    public CardBookDetailBean cardList;

    public int type;
    public String typeBusinessId;

    public String brief;
    public long chapterId;
    public long exerciseId;
    public long id;
    public String name;
    public int status;

    public List<ScheduleBean> reciteExerciseList;

    public CardItemBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, since a Parcel holds values by position;
     * reordering either side shifts every later value.
     */
    public CardItemBean(Parcel in) {
        brief = in.readString();
        chapterId = in.readLong();
        // The boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads as true.
        deBlock = in.readByte() != 0;
        episodeDetail = in.readString();
        exerciseId = in.readLong();
        id = in.readLong();
        name = in.readString();
        status = in.readInt();
        type = in.readInt();
        typeBusinessId = in.readString();
        tikuCoursePrefix = in.readString();
        theme = in.readInt();
    }

    /**
     * ChapterItemBean passes this CREATOR to createTypedArrayList to rebuild its levels list.
     */
    public static final Creator<CardItemBean> CREATOR = new Creator<CardItemBean>() {
        @Override
        public CardItemBean createFromParcel(Parcel in) {
            return new CardItemBean(in);
        }

        @Override
        public CardItemBean[] newArray(int size) {
            return new CardItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brief);
        dest.writeLong(chapterId);
        dest.writeByte((byte) (deBlock ? 1 : 0));
        dest.writeString(episodeDetail);
        dest.writeLong(exerciseId);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeString(typeBusinessId);
        dest.writeString(tikuCoursePrefix);
        dest.writeInt(theme);
    }
}
