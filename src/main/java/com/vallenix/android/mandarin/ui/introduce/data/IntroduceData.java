/*
 * The study notes response: the home category fields it inherits plus its ordered chapter list.
 */
package com.vallenix.android.mandarin.ui.introduce.data;

import com.vallenix.android.mandarin.ui.home.data.HomeTypeData;

import java.util.List;

public class IntroduceData extends HomeTypeData {

    public List<ChapterData> chapters;
}
