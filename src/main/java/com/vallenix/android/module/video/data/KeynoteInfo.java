package com.vallenix.android.module.video.data;

/**
 * The keynote (slides) of a room and its current page: the replay engine's keynote info.
 */
public class KeynoteInfo extends com.vallenix.truman.data.KeynoteInfo {

    public KeynoteInfo(int id, int totalPageNumber, int currentPageIndex) {
        super(id, totalPageNumber, currentPageIndex);
    }
}
