package com.vallenix.android.module.video.play.page.common.mark;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarkResultCallback;
import unnamed.ix;

/**
 * The user's marks on the replay (1 difficult, 2 highlight, 3 with a note), each at a keynote page
 * and a video position; marks come at least three seconds of video apart.
 */
public class MarkViewModel extends ViewModel {
    private static final long MIN_GAP_MS = 3000;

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
        public Factory(String kePrefix, long episodeId, long bizId, int bizType) {
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new MarkViewModel();
        }
    }

    public final ix<List<Mark>> marks = new ix<>();
    private final List<Mark> list = new ArrayList<>();

    public boolean canMark(long videoPosition) {
        for (Mark mark : list) {
            if (Math.abs(mark.videoPosition - videoPosition) < MIN_GAP_MS) {
                return false;
            }
        }
        return true;
    }

    public void addMark(int type, int page, long videoPosition) {
        add(new Mark(type, page, videoPosition, null));
    }

    public void addMarkWithNote(int type, int page, long videoPosition, String note, MarkResultCallback callback) {
        add(new Mark(type, page, videoPosition, note));
        callback.onResult(true);
    }

    private void add(Mark mark) {
        if (!canMark(mark.videoPosition)) {
            return;
        }
        list.add(mark);
        marks.p(new ArrayList<>(list));
    }
}
