package com.vallenix.android.module.interview_qa.student.exercise;

import com.vallenix.android.module.zhaojiao.zjinterviewqa.InterviewApis;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.Observable;
import unnamed.zxe;

/**
 * Uploads the recorded answers of a mock interview, one question after another: each answer's
 * video goes to the server, which then counts the question answered.
 */
public class SubmitSession {

    /** One recorded answer: the exercise and question, the video file and how long it took. */
    public static class SubmitPart {
        long answerTime;
        long currTime;
        long exerciseId;
        String filePath;
        int index;
        String kePrefix;
        boolean onlyWifi;
        int questionId;

        public void setAnswerTime(long answerTime) {
            this.answerTime = answerTime;
        }

        public void setCurrTime(long currTime) {
            this.currTime = currTime;
        }

        public void setExerciseId(long exerciseId) {
            this.exerciseId = exerciseId;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setKePrefix(String kePrefix) {
            this.kePrefix = kePrefix;
        }

        public void setOnlyWifi(boolean onlyWifi) {
            this.onlyWifi = onlyWifi;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }
    }

    /** The kind of answer uploaded (1: video). */
    private final int type;
    /** The answers handed in so far, in order. */
    private final List<SubmitPart> submitted = new ArrayList<>();

    private SubmitSession(int type) {
        this.type = type;
    }

    public static SubmitSession create(int type) {
        return new SubmitSession(type);
    }

    /** Uploads the answer; its item is the number of answers handed in in this session. */
    public Observable<Integer> submitAnswer(SubmitPart part) {
        return new Observable<Integer>() {
            @Override
            protected void subscribeActual(zxe<? super Integer> observer) {
                File file = new File(part.filePath);
                MultipartBody.Part video = MultipartBody.Part.createFormData("video", file.getName(),
                        RequestBody.create(file, MediaType.parse("video/mp4")));
                InterviewApis.createWithPrefix(part.kePrefix).answer(part.exerciseId, part.questionId, part.answerTime, type, video)
                        .g0(rsp -> {
                            if (!rsp.isSuccess()) {
                                throw new IllegalStateException(rsp.getMsg());
                            }
                            synchronized (submitted) {
                                submitted.add(part);
                                return submitted.size();
                            }
                        })
                        .subscribe(observer);
            }
        };
    }
}
