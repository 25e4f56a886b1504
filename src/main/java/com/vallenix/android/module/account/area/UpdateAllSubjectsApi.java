/*
 * Sends a PUT request whose body is a JSON array of course-set and quiz id pairs, and reads the
 * reply as a list of ZJFavoriteQuiz. The constructor serializes the subjects once, buildRequest
 * attaches that string as the PUT body, and decodeResponse hands the raw reply to parseQuizList.
 */
package com.vallenix.android.module.account.area;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.IJsonable;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.zhaojiao.common.user.ZJFavoriteQuiz;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

import unnamed.ApiConstants;
import unnamed.ApiUrls;
import unnamed.BaseApi;
import unnamed.JsonUtils;

public class UpdateAllSubjectsApi extends BaseApi {
    String subjectsJson;

    public UpdateAllSubjectsApi(String baseUrl, IdSubject[] subjects) {
        super(ApiUrls.fullUrl(baseUrl), ApiConstants.EMPTY_FORM_INSTANCE);
        // The array is turned into a string here, so changes made to it after construction do not
        // reach the request body.
        subjectsJson = JsonUtils.getSerializingGson().toJson(subjects);
    }

    @Override
    public Object decodeResponse(String rawData) throws DecodeResponseException {
        return parseQuizList(rawData);
    }

    protected List<ZJFavoriteQuiz> parseQuizList(String rawData) throws DecodeResponseException {
        // The anonymous TypeToken subclass captures List<ZJFavoriteQuiz>, so Gson knows the
        // element type despite erasure.
        return JsonUtils.getGson().fromJson(rawData, new TypeToken<List<ZJFavoriteQuiz>>() {}.getType());
    }

    @Override
    public Request.Builder buildRequest() {
        // Starts from the base builder and switches it to PUT, sending the JSON prepared in the
        // constructor with BaseApi's mediaType.
        return super.buildRequest().put(RequestBody.create(mediaType, subjectsJson));
    }

    /**
     * Gson reads these private fields through reflection, so they need no getters.
     */
    public static class IdSubject extends BaseData implements IJsonable {
        private int courseSetId;
        private int quizId;

        public IdSubject(int courseSetId, int quizId) {
            this.courseSetId = courseSetId;
            this.quizId = quizId;
        }
    }
}
