package com.vallenix.android.ke.data;

/** The lecture course as the ke screens name it; the same data as the business one. */
public class LectureCourse extends com.vallenix.android.business.ke.data.LectureCourse {
}
