package com.vallenix.android.business.ke.data;

/** One highlight of a course's content, as a recommended course lists them. */
public class Highlight {
    public String content;
}
