package com.vallenix.android.paging;

/**
 * Where loading a paged list stands: a page is loading, more can be loaded, every page is
 * loaded, or the last load failed.
 */
public enum LoadState {
    LOADING, IDLE, NO_MORE, FAILED
}
