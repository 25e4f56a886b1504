package com.vallenix.android.business.tiku.common.model;

/**
 * A set of courses (question bank or lectures) that a favourite quiz belongs to: the uni course
 * set, under the name these callers import.
 */
public class CourseSet extends com.vallenix.android.uni.data.course.CourseSet {
}
