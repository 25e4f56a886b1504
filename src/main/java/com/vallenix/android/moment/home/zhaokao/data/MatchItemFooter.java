/*
 * Adds no fields to BaseData; it serves only as a distinct list item type.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class MatchItemFooter extends BaseData {
}
