package com.vallenix.android.uni.feature.mkds.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The mock exams open for enrolment in the current course, with the exams' common description.
 */
public class JamEnroll extends BaseData {
    private List<JamEnrollMeta> metas;
    private String jamDesc;

    public List<JamEnrollMeta> getMetas() {
        return metas;
    }

    public String getJamDesc() {
        return jamDesc;
    }
}
