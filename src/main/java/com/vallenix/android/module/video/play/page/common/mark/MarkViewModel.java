/*
 * Keeps the user's marks on the replay, each a type, a keynote page, a video position and an
 * optional note. Adding goes through add: the superclass's canMark must accept the position, after
 * which the mark goes to the superclass's addMark and the local list, and a copy of that list is
 * posted to marks. A Factory carries the episode's keys so that a view-model provider can build
 * one.
 */
package com.vallenix.android.module.video.play.page.common.mark;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarkResultCallback;

/**
 * The user's marks on the replay (1 difficult, 2 highlight, 3 with a note), each at a keynote page
 * and a video position: kept with the user's marks on the server (the episode marks), and listed
 * here as they are added.
 */
public class MarkViewModel extends unnamed.MarkViewModel {

    /**
     * Immutable once built; a null note marks a mark added without one.
     */
    public static class Mark {
        public final int type;
        public final int page;
        public final long videoPosition;
        public final String note;

        Mark(int type, int page, long videoPosition, String note) {
            this.type = type;
            this.page = page;
            this.videoPosition = videoPosition;
            this.note = note;
        }
    }

    public static class Factory implements unnamed.ViewModelProvider.ViewModelFactory {
        private final String kePrefix;
        private final long episodeId;
        private final long bizId;
        private final int bizType;

        public Factory(String kePrefix, long episodeId, long bizId, int bizType) {
            this.kePrefix = kePrefix;
            this.episodeId = episodeId;
            this.bizId = bizId;
            this.bizType = bizType;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and a MarkViewModel is always returned, so asking this factory
            // for any other class fails at the caller's cast.
            return (T) new MarkViewModel(kePrefix, episodeId, bizId, bizType);
        }
    }

    /**
     * Has no value until the first accepted mark, and it holds only marks added through this
     * instance.
     */
    public final MutableLiveData<List<Mark>> marks = new MutableLiveData<>();
    private final List<Mark> list = new ArrayList<>();

    public MarkViewModel(String kePrefix, long episodeId, long bizId, int bizType) {
        super(kePrefix, episodeId, bizId, bizType);
    }

    public void addMark(int type, int page, long videoPosition) {
        // The accepted or rejected result is dropped, so a mark refused here vanishes silently.
        add(new Mark(type, page, videoPosition, null));
    }

    public void addMarkWithNote(int type, int page, long videoPosition, String note, MarkResultCallback callback) {
        // The callback gets true when the mark was accepted and false when canMark refused it.
        callback.onResult(add(new Mark(type, page, videoPosition, note)));
    }

    private boolean add(Mark mark) {
        if (!canMark(mark.videoPosition)) {
            return false;
        }
        // This is the superclass's four-argument addMark, not this class's; a missing note is
        // passed on as an empty string.
        addMark(mark.type, mark.page, mark.videoPosition, mark.note == null ? "" : mark.note);
        list.add(mark);
        // A copy is posted so observers never see later additions to list; postValue may be called
        // from any thread, and when several posts come before the main thread runs, observers
        // receive only the last.
        marks.postValue(new ArrayList<>(list));
        return true;
    }
}
