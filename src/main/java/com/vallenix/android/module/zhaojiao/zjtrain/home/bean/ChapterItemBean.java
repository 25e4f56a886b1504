/*
 * Holds a chapter with its title, brief, status, id and its list of cards, and can be passed
 * through a Parcel.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ChapterItemBean extends BaseData implements Parcelable {

    public String brief;
    public String title;
    public int status;

    public long id;
    // 卡片列表
    public List<CardItemBean> levels;

    public ChapterItemBean(Parcel in) {
        brief = in.readString();
        title = in.readString();
        status = in.readInt();
        id = in.readLong();
        // The cards are read back through CardItemBean.CREATOR, matching writeTypedList below, so
        // each card uses CardItemBean's own field order.
        levels = in.createTypedArrayList(CardItemBean.CREATOR);
    }

    public static final Creator<ChapterItemBean> CREATOR = new Creator<ChapterItemBean>() {
        @Override
        public ChapterItemBean createFromParcel(Parcel in) {
            return new ChapterItemBean(in);
        }

        @Override
        public ChapterItemBean[] newArray(int size) {
            return new ChapterItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brief);
        dest.writeString(title);
        dest.writeInt(status);
        dest.writeLong(id);
        // Written last to match the constructor, which reads the list after the four scalar
        // fields.
        dest.writeTypedList(levels);
    }
}
