package com.vallenix.android.module.zixi.gridroom.drill;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.zixi.gridroom.data.Question;
import com.vallenix.android.module.zixi.gridroom.engine.RoomEngine;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * A drill room's lesson: its episode, the live engine of its room, the users on the mic (the
 * room's seats) and the questions drilled once the class starts.
 */
public abstract class DrillRoomViewModel extends AndroidViewModel {

    protected final boolean isDrillRoom;
    protected long lessonId;
    protected List<Question> questionList;
    private boolean replay;
    private PrefixEpisode episode;
    private RoomEngine engine;
    private final List<ZixiStudyRoom.RoomUser> roomUsers = new ArrayList<>();
    private final List<Long> micUserIds = new ArrayList<>();
    private final MutableLiveData<List<ZixiStudyRoom.RoomUser>> userList = new MutableLiveData<>();
    private final MutableLiveData<List<Question>> questions = new MutableLiveData<>();

    public DrillRoomViewModel(Application application, boolean isDrillRoom) {
        super(application);
        this.isDrillRoom = isDrillRoom;
    }

    /** Opens the lesson's room, live or as a replay. */
    public void init(long lessonId, boolean replay) {
        this.lessonId = lessonId;
        this.replay = replay;
        engine = new RoomEngine(lessonId, replay);
    }

    public RoomEngine getEngine() {
        return engine;
    }

    public boolean isReplay() {
        return replay;
    }

    public PrefixEpisode getEpisode() {
        return episode;
    }

    public void setEpisode(PrefixEpisode episode) {
        this.episode = episode;
    }

    /** The users on the mic, in their seats' order. */
    public List<ZixiStudyRoom.RoomUser> getRoomUsers() {
        return roomUsers;
    }

    public List<Long> getMicUserIds() {
        return micUserIds;
    }

    public MutableLiveData<List<ZixiStudyRoom.RoomUser>> getUserList() {
        return userList;
    }

    /** The lesson's questions, once loaded. */
    public MutableLiveData<List<Question>> getQuestions() {
        return questions;
    }

    /** The users on the mic become the room's users, keeping the praise each had. */
    public void updateSpeakers(List<Speaker> speakers) {
        List<ZixiStudyRoom.RoomUser> users = new ArrayList<>();
        micUserIds.clear();
        for (Speaker speaker : speakers) {
            ZixiStudyRoom.RoomUser user = new ZixiStudyRoom.RoomUser(speaker.getId(), speaker.getName(), speaker.getAvatar());
            for (ZixiStudyRoom.RoomUser old : roomUsers) {
                user.praise |= old.getId() == user.getId() && old.praise;
            }
            users.add(user);
            micUserIds.add((long) speaker.getId());
        }
        roomUsers.clear();
        roomUsers.addAll(users);
        userList.postValue(roomUsers);
    }

    /** Shows the lesson's questions, loading them first when asked to or not yet loaded. */
    public void openExercise(Boolean[] isLeftInfoViewGone, boolean reloadData) {
        loadQuestions(isLeftInfoViewGone, reloadData);
    }

    public abstract void loadQuestions(Boolean[] isLeftInfoViewGone, boolean reloadData);

    protected void onQuestionsLoaded(Boolean[] isLeftInfoViewGone, List<Question> questions, boolean reloadData) {
        questionList = questions;
        this.questions.setValue(questions);
    }

    @Override
    protected void onCleared() {
        if (engine != null) {
            engine.release();
        }
    }
}
