/*
 * Fetches a lesson room by zixiId and publishes the lesson and its exercise through LiveData, then
 * picks the page. The report opens when the exercise has a positive tiku exercise id, the room
 * opens otherwise, and no page opens when the study-room status is 3. attachView must come before
 * loadLesson, which calls the view at once. roomState records the page chosen, and leaveRoom moves
 * it to LEFT.
 */
package com.vallenix.android.module.zixi.room;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.zixi.common.ZixiKeApi;
import com.vallenix.android.zixi.common.data.ZixiLesson;

import unnamed.RoomNavigator;
import unnamed.RoomSession;
import unnamed.RoomView;

/**
 * A study room lesson: loads it, keeps it and its exercise, and opens the page it is at (the room,
 * or the report once the exercise was handed in).
 */
public class ZixiRoomPresenter {

    public enum RoomState {
        ROOM, REPORT, LEFT
    }

    /** A page state that the screen sets. */
    public static class State<T> extends MutableLiveData<T> {
    }

    public final MutableLiveData<ZixiLesson> lesson = new MutableLiveData<>();
    public final MutableLiveData<ZixiLesson.Exercise> exercise = new MutableLiveData<>();
    public final State<RoomState> roomState = new State<>();
    private final RoomNavigator navigator;
    /**
     * zixiId selects the room to fetch, while lessonId is used only to build session data.
     */
    private final long zixiId;
    private final long lessonId;
    private RoomView view;

    public ZixiRoomPresenter(RoomNavigator navigator, long zixiId, long lessonId, long bizId) {
        this.navigator = navigator;
        this.zixiId = zixiId;
        this.lessonId = lessonId;
    }

    public void attachView(RoomView view) {
        this.view = view;
    }

    public void loadLesson() {
        view.showLoading();
        ZixiKeApi.create().getRoom(zixiId).subscribe(new ApiObserverNew<BaseRsp<ZixiLesson>>() {
            @Override
            public void onSuccess(BaseRsp<ZixiLesson> rsp) {
                view.hideLoading();
                ZixiLesson data = rsp.getData();
                // Sets the exercise before the lesson, so observers reacting to lesson already
                // find exercise set.
                exercise.setValue(data.getExercise());
                lesson.setValue(data);
                // For status 3 the lesson and exercise are still published, but roomState keeps
                // its old value and the navigator is not called.
                if (data.getStudyRoom().getStatus() == 3) {
                    return;
                }
                // A null exercise or a tikuExerciseId of 0 leads to ROOM, while an id of 42 leads
                // to REPORT.
                boolean handedIn = data.getExercise() != null && data.getExercise().getTikuExerciseId() > 0;
                roomState.setValue(handedIn ? RoomState.REPORT : RoomState.ROOM);
                if (handedIn) {
                    navigator.toReport();
                } else {
                    navigator.toRoom();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.onEnterRoomError(e);
            }
        });
    }

    public RoomSession.SessionData getSessionData() {
        // Builds a new SessionData on each call from the lessonId given to the constructor.
        return new RoomSession.SessionData(lessonId);
    }

    public void leaveRoom() {
        roomState.setValue(RoomState.LEFT);
    }
}
