/*
 * Drill-room view model that loads its lesson questions through this module's API. It first
 * fetches the lesson's question list, which carries tiku question ids and a tiku prefix. It then
 * fetches the full mixed questions from the question API chosen by that prefix. Finally it
 * converts them into Question objects with their materials attached and passes them to
 * onQuestionsLoaded.
 */
package com.vallenix.android.module.zhaojiao.zjzixi.gridroom.drill;

import android.app.Application;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.module.zhaojiao.zjzixi.ZJApi;
import com.vallenix.android.module.zixi.gridroom.data.LessonQuestions;
import com.vallenix.android.module.zixi.gridroom.data.Question;
import com.vallenix.android.module.zixi.gridroom.drill.DrillRoomViewModel;
import com.vallenix.android.question.common.Api;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.IdListUtils;
import unnamed.Observable;
import unnamed.StringUtils;

public class ZJDrillViewModel extends DrillRoomViewModel {

    public ZJDrillViewModel(Application application, boolean isDrillRoom) {
        super(application, isDrillRoom);
    }

    @Override
    public void loadQuestions(Boolean[] isLeftInfoViewGone, boolean reloadData) {
        // A non-null questionList is passed straight on without any network call. This method
        // never assigns it.
        if (questionList == null) {
            // The ids fetched here feed a second request through flatMap, so onSuccess only sees
            // the final converted list.
            ZJApi.getApi().getExerciseQuestions(lessonId, 3)
                    .flatMap(baseRsp -> toQuestionsFlow(baseRsp))
                    .subscribe(new ApiObserverNew<List<Question>>() {
                        @Override
                        public void onSuccess(List<Question> questions) {
                            onQuestionsLoaded(isLeftInfoViewGone, questions, reloadData);
                        }

                        // A failure in either request is dropped, so onQuestionsLoaded is not
                        // called.
                        @Override
                        public void onFailed(Throwable e) {

                        }
                    });
        } else {
            onQuestionsLoaded(isLeftInfoViewGone, questionList, reloadData);
        }
    }

    /**
     * Collects each entry's tiku question id, in order, and joins them into one request to the API
     * chosen by the response's tiku prefix. For example, questions with ids 11 and 12 give the
     * array [11, 12].
     */
    private static Observable<List<Question>> toQuestionsFlow(BaseRsp<LessonQuestions> rsp) throws Exception {
        LessonQuestions data = rsp.getData();
        if (data != null && StringUtils.isNotEmpty(data.getQuestions())) {
            int[] ids = new int[data.getQuestions().size()];
            String tikuPrefix = data.getTikuPrefix();
            for (int i = 0; i < data.getQuestions().size(); ++i) {
                ids[i] = data.getQuestions().get(i).getTikuQuestionId();
            }
            return Api.getApi(tikuPrefix).mixQuestionList(IdListUtils.join(ids)).map(mixQuestionWrapper -> toQuestions(mixQuestionWrapper));
        }
        // Null data or an empty question list gives an empty list, so the success path still runs.
        return Observable.wrap(Observable.<List<Question>>just(new ArrayList<>()));
    }

    /**
     * Builds one Question per mixed question, keeping the response order. A question whose
     * material indexes are non-empty gets the shared materials at those positions.
     */
    private static List<Question> toQuestions(MixQuestionWrapper mixQuestionWrapper) throws Exception {
        List<Question> questions = new ArrayList<>();
        for (MixQuestionWrapper.MixQuestion mixQuestion : mixQuestionWrapper.questions) {
            Question question = new Question(mixQuestion);
            if (StringUtils.isNotEmpty(mixQuestion.materialIndexes)) {
                List<Material> materials = new ArrayList<>();
                for (int mid : mixQuestion.materialIndexes) {
                    // Each index must be a valid position in the materials list, or get throws.
                    // For example, indexes [0, 2] pick materials 0 and 2.
                    Material material = mixQuestionWrapper.materials.get(mid);
                    // Sets the index on the shared material object, so two questions that point at
                    // the same index get the same instance.
                    material.index = mid;
                    materials.add(material);
                }
                question.materials = materials;
            }
            questions.add(question);
        }
        return questions;
    }
}
