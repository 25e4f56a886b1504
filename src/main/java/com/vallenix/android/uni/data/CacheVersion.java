package com.vallenix.android.uni.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The versions of a course's data the user's cache was made from, kept as JSON.
 */
public class CacheVersion extends BaseData {
}
