package com.vallenix.android.ke.data;

/** A lecture as the ke lists, SPU page and orders show it: its id, title and price, and in the lists the SPU that sells it. */
public class Lecture {
    private long id;
    private String title;
    private float price;
    private long spuId;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    public long getSpuId() {
        return spuId;
    }
}
