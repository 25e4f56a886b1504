/*
 * A solution fragment that replaces how the answer and solution sections are rendered. Each
 * section wraps its container in a scroll view from UbbViewFactory, then asks
 * SolutionRenderFactory for the item renders placed in it. The answer section uses the base
 * renders with the user's answer, and the solution section passes the fragment's course, question
 * and answer state and display options through. newInstance builds its arguments with both boolean
 * flags set to false.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.brower;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.question.common.data.Solution;

import java.util.List;

import unnamed.SolutionRenderFactory;
import unnamed.SolutionItemRender;
import unnamed.UbbViewFactory;

public class ZJBaseSolutionFragment extends BaseSolutionFragment {
    public static BaseSolutionFragment newInstance(String str, long j, String str2) {
        ZJBaseSolutionFragment zJBaseSolutionFragment = new ZJBaseSolutionFragment();
        zJBaseSolutionFragment.setArguments(BaseSolutionFragment.createArguments(str, j, str2, false, false));
        return zJBaseSolutionFragment;
    }

    /**
     * userAnswer may be null; the base renders then receive a null answer. The trailing Object
     * argument is not used here.
     */
    @Override
    public List<SolutionItemRender> createAnswerRenders(LinearLayout linearLayout, View view, Solution solution, UserAnswer userAnswer, Object obj) {
        Answer answer = null;
        if (userAnswer != null) {
            answer = userAnswer.getAnswer();
        }
        ScrollView scrollView = UbbViewFactory.createScrollView(linearLayout);
        return SolutionRenderFactory.createBaseRenders(getActivity(), solution, scrollView, answer);
    }

    /**
     * Passes true and the incoming extra object to the factory along with this fragment's state
     * fields, so the base class must set those fields before this is called.
     */
    @Override
    public List<SolutionItemRender> createSolutionRenders(LinearLayout linearLayout, Solution solution, Object obj) {
        ScrollView scrollView = UbbViewFactory.createScrollView(linearLayout);
        return SolutionRenderFactory.createSolutionRenders(this, getRenderHost(), this.tiCourse, solution, scrollView, this.questionState, this.answerState, true, this.displayOptions, obj);
    }
}
