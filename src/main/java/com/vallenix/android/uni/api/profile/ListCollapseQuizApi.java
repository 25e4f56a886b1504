package com.vallenix.android.uni.api.profile;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.data.profile.Quiz;

import java.util.List;

import unnamed.ApiException;
import unnamed.BaseApi;
import unnamed.CurrentCourseSetHolder;
import unnamed.GsonProvider;
import unnamed.HostConfig;
import unnamed.RequestPolicy;

/**
 * The quizzes of the current course set in groups (by school section):
 * GET <base>/android/{courseSetPrefix}/quizzes/groups.
 */
public class ListCollapseQuizApi {

    /**
     * Sends the request on this thread; caller is the screen waiting.
     */
    @SuppressWarnings("unchecked")
    public List<CollapseQuiz> syncCall(Object caller) throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/" + CurrentCourseSetHolder.getInstance().getPrefix() + "/quizzes/groups";
        return (List<CollapseQuiz>) new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            public Object parse(String rawData) {
                return GsonProvider.getGson().fromJson(rawData, new TypeToken<List<CollapseQuiz>>() { }.getType());
            }
        }.get();
    }

    /**
     * A group of quizzes under its name.
     */
    public static class CollapseQuiz {
        private String name;
        private List<Quiz> quizzes;

        public String getName() {
            return name;
        }

        public List<Quiz> getQuizzes() {
            return quizzes;
        }
    }
}
