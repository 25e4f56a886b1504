package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Tags (of a lecture, or of one of its episodes) and how many there are.
 */
public class TagEntity extends BaseData {
    private int total;
    private List<DatasEntity> datas;

    public int getTotal() {
        return total;
    }

    public List<DatasEntity> getDatas() {
        return datas;
    }

    /**
     * One tag of a lecture: its id, name and the id of the virtual tag it stands for (0 for a new tag
     * or one of the lecture's own).
     */
    public static class DatasEntity extends BaseData {
        private long id;
        private String name;
        private long virtualTagId;

        public DatasEntity(long id, String name, long virtualTagId) {
            this.id = id;
            this.name = name;
            this.virtualTagId = virtualTagId;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getVirtualTagId() {
            return virtualTagId;
        }
    }
}
