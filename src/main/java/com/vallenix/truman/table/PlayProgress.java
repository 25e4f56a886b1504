/*
 * Stores at most one row per user and downloaded episode. The unique index over uid and episodeId
 * rejects a second row for the same pair, so a new position must update the existing row's
 * progress.
 */
package com.vallenix.truman.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Where a user stopped playing a downloaded episode, in seconds.
 */
@DatabaseTable(tableName = "play_progress")
public class PlayProgress {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(uniqueIndexName = "uid_episodeId")
    private int uid;
    @DatabaseField(uniqueIndexName = "uid_episodeId")
    private int episodeId;
    @DatabaseField
    private int progress;

    /**
     * ORMLite needs a no-argument constructor to build rows read from the table.
     */
    PlayProgress() {
    }

    public PlayProgress(int uid, int episodeId, int progress) {
        this.uid = uid;
        this.episodeId = episodeId;
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
