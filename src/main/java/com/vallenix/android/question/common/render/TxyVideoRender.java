/*
 * Keeps all of MemberVideoRender's showing and pausing, and only changes the request to name the
 * course and the "txy" source.
 */
package com.vallenix.android.question.common.render;

import android.app.Activity;

import com.vallenix.android.retrofit.data.BaseRsp;

import unnamed.MemberSolutionApi;
import unnamed.PageContext;
import unnamed.vre;

/** The question's video solution from the cloud video service ("txy") of the course. */
public class TxyVideoRender extends MemberVideoRender {
    /**
     * Sent with the media request, unlike the base render, which sends none.
     */
    private final String tiCourse;

    public TxyVideoRender(Activity activity, PageContext pageContext, String tiCourse, long questionId) {
        super(activity, pageContext, questionId);
        this.tiCourse = tiCourse;
    }

    @Override
    protected vre<BaseRsp<MemberSolutionApi.SolutionMedia>> request() {
        return MemberSolutionApi.getInstance().getSolutionMedia(tiCourse, questionId, "txy");
    }
}
