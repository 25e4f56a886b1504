package com.vallenix.android.module.zhaojiao.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's role in the video's chat: whether the user teaches it or assists the teacher.
 */
public class SigData extends BaseData {
    public boolean isTeacher;
    public boolean isAssistant;
}
