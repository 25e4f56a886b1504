// Stand-in for the native replay engine (a player and renderer that can't be had here): it opens
// the downloaded episode through the storage callback, reports its length, and keeps the play
// position by the clock at the chosen speed; no sound or picture is decoded.
package com.vallenix.truman.engine;

import com.vallenix.truman.data.EpisodeMeta;
import com.vallenix.truman.data.MediaInfo;
import com.vallenix.truman.data.Ticket;

public class OfflinePlay {
    private Callback callback;
    private StorageCallback storage;
    private long durationMs = -1;
    private long positionMs;
    private long playingSince = -1;
    private float speed = 1f;

    public int init(CoreDispatcher dispatcher) {
        return 0;
    }

    public void registerCallback(Callback callback) {
        this.callback = callback;
    }

    public void registerStorageCallback(StorageCallback storage) {
        this.storage = storage;
    }

    /**
     * The ticket's text begins with the episode's id; the episode's meta comes from the storage
     * callback. Returns -1 when the episode is not on the device.
     */
    public int openMedia(Ticket ticket) {
        String text = ticket.getTicket() == null ? "" : ticket.getTicket();
        String meta = storage.get("offline_media:" + text.replaceAll("^(\\d*).*$", "$1"));
        if (meta == null || meta.isEmpty()) {
            return -1;
        }
        durationMs = EpisodeMeta.valueOf(meta).getDurationMs();
        positionMs = 0;
        callback.onMediaInfo(new MediaInfo((int) durationMs));
        return 0;
    }

    public void play() {
        if (durationMs >= 0 && playingSince < 0) {
            playingSince = System.currentTimeMillis();
        }
    }

    public void pause() {
        positionMs = position();
        playingSince = -1;
    }

    public void seek(int seconds) {
        positionMs = Math.max(0, Math.min(durationMs, seconds * 1000L));
        if (playingSince >= 0) {
            playingSince = System.currentTimeMillis();
        }
        callback.onSyncMedia();
    }

    public void setSpeed(float speed) {
        positionMs = position();
        if (playingSince >= 0) {
            playingSince = System.currentTimeMillis();
        }
        this.speed = speed;
    }

    /**
     * The position in whole seconds.
     */
    public int getPlayProgress() {
        return (int) (position() / 1000);
    }

    private long position() {
        long played = playingSince < 0 ? 0 : (long) ((System.currentTimeMillis() - playingSince) * speed);
        return Math.min(durationMs, positionMs + played);
    }

    public void invokeAsync(long id) {
    }

    public void closeMedia() {
        pause();
        durationMs = -1;
    }

    public void dispose() {
        callback = null;
        storage = null;
    }
}
