package com.vallenix.android.uni.storage.proto;

/**
 * Told when the user's notes of a course changed (noteIds: the notes' questions).
 */
public interface INoteSensitiveTable {
    void onNoteUpdate(int courseId, int userId, int[] noteIds);
}
