/*
 * Describes one position node in a tree, where each node may hold child nodes of the same type.
 * The id, the string id and the name each exist as two fields: the setters write both copies, and
 * the getters return the position-prefixed copy unless it is zero or empty, then fall back to the
 * plain one. Parceling writes all eight fields and recurses into the children through CREATOR.
 */
package com.vallenix.android.uni.feature.mkds.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.StringUtils;

public class JamEnrollPositionMeta extends BaseData implements Parcelable {
    private long id;
    private long positionId;
    private String name;
    private String positionName;
    private String idStr;
    private String positionIdStr;
    private boolean hashMore;
    private List<JamEnrollPositionMeta> children;

    public static final Parcelable.Creator<JamEnrollPositionMeta> CREATOR = new Parcelable.Creator() {
        public JamEnrollPositionMeta createFromParcel(Parcel source) {
            //注意，此处的读值顺序应该是和writeToParcel()方法中一致的
            return new JamEnrollPositionMeta(source);
        }
        public JamEnrollPositionMeta[] newArray(int size) {
            return new JamEnrollPositionMeta[size];
        }
    };

    public JamEnrollPositionMeta() {}

    public int describeContents() {
        return 0;
    }

    public long getPositionId() {
        // Zero counts as unset: with positionId 0 and id 42 the result is 42, so a genuine
        // position id of 0 cannot be returned when id differs.
        return positionId != 0 ? positionId : id;
    }

    public void setPositionId(long positionId) {
        this.positionId = this.id = positionId;
    }

    public String getPositionIdStr() {
        // Same fallback for strings: when StringUtils reports positionIdStr empty, idStr is
        // returned instead.
        return StringUtils.Companion.isEmpty(positionIdStr) ? idStr : positionIdStr;
    }

    public void setPositionIdStr(String positionIdStr) {
        this.positionIdStr = this.idStr = positionIdStr;
    }

    public String getPositionName() {
        return StringUtils.Companion.isEmpty(positionName) ? name : positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = this.name = positionName;
    }

    public boolean isHasMore() {
        return hashMore;
    }

    public void setHasMore(boolean hashMore) {
        this.hashMore = hashMore;
    }

    public List<JamEnrollPositionMeta> getChildren() {
        return children;
    }

    public void setChildren(List<JamEnrollPositionMeta> children) {
        this.children = children;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(positionId);
        dest.writeLong(id);
        dest.writeString(positionIdStr);
        dest.writeString(idStr);
        dest.writeString(positionName);
        dest.writeString(name);
        // The boolean travels as one byte, 1 or 0, and the constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (hashMore ? 1 : 0));
        // writeTypedList writes each child through its own writeToParcel; a null list is written
        // as -1 and read back as null by createTypedArrayList.
        dest.writeTypedList(children);
    }

    protected JamEnrollPositionMeta(Parcel source) {
        positionId = source.readLong();
        id = source.readLong();
        positionIdStr = source.readString();
        idStr = source.readString();
        positionName = source.readString();
        name = source.readString();
        hashMore = source.readByte() !=0;
        children = source.createTypedArrayList(CREATOR);
    }
}
