package com.vallenix.android.uni.storage.table;

/**
 * A place of the address picker: a province (level 1), a city (2) or a county (3), under its parent.
 */
public class Place {
    private final int id;
    private final String name;
    private final int level;
    private final int parentId;

    public Place(int id, String name, int level, int parentId) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.parentId = parentId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getParentId() {
        return parentId;
    }
}
