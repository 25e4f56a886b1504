package unnamed;

import android.media.AudioTrack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays a raw PCM recording (16 kHz, mono, 16-bit) from a file through an AudioTrack, and tells
 * its listener the progress, the end, a stop and an error.
 */
public class PcmPlayer {
    public AudioTrack audioTrack;
    public int bufferSize;
    public int bytesPlayed;
    public Disposable disposable;
    public PlaybackListener listener;
    public String path;
    public boolean playing = false;
    public int totalBytes;

    public PcmPlayer(PlaybackListener listener) {
        this.listener = listener;
        // 16000 Hz, CHANNEL_OUT_MONO (4), ENCODING_PCM_16BIT (2); the track below also uses
        // STREAM_MUSIC (3) and MODE_STREAM (1).
        this.bufferSize = AudioTrack.getMinBufferSize(16000, 4, 2);
        this.audioTrack = new AudioTrack(3, 16000, 4, 2, this.bufferSize, 1);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public interface PlaybackListener {
        void onCancel();

        void onComplete();

        void onError();

        void onProgress(int percentage);
    }

    public void start() {
        // Dispose any earlier playback first, so only one reading loop feeds the track.
        Disposable disposable = this.disposable;
        if(disposable != null) {
            disposable.dispose();
        }
        this.disposable = Observable.create(emitter -> {
            FileInputStream fis = null;
            Exception error = null;
            try {
                try {
                    // Stopping before play resets the track so a restart begins fresh, and the
                    // progress count restarts at zero.
                    this.audioTrack.stop();
                    this.bytesPlayed = 0;
                    this.audioTrack.play();
                    this.playing = true;
                    fis = new FileInputStream(this.path);
                    // available() serves as the total length; the zero check below keeps progress
                    // from dividing by zero.
                    this.totalBytes = fis.available();
                    byte[] buffer = new byte[this.bufferSize];
                    while(true) {
                        int bytesRead = fis.read(buffer);
                        // The loop ends at end of file, once stop() or release() clears playing, or
                        // once this playback is disposed.
                        if(bytesRead == -1 || !this.playing || emitter.isDisposed()) {
                            break;
                        }
                        this.audioTrack.write(buffer, 0, bytesRead);
                        this.bytesPlayed = this.bytesPlayed + bytesRead;
                        if(this.listener != null && this.totalBytes != 0) {
                            // Percentage of bytes written, e.g. 32000 of 64000 bytes gives 50.
                            this.listener.onProgress((int) ((this.bytesPlayed * 100L) / this.totalBytes));
                        }
                    }
                    if(this.listener != null) {
                        // Runs on the worker thread after the loop ends, whether it reached end of
                        // file or playing was cleared.
                        this.listener.onComplete();
                    }
                }
                catch(Exception e) {
                    // Handed on after the finally, as onError disposes the emitter.
                    error = e;
                }
            } finally {
                // Runs on success and on failure, so the stream is always closed; the track is
                // stopped unless this playback was disposed, whose disposer handles the track.
                if(!emitter.isDisposed()) {
                    this.playing = false;
                    AudioTrack track = this.audioTrack;
                    if(track != null) {
                        track.stop();
                    }
                }
                if(fis != null) {
                    try {
                        fis.close();
                    }
                    catch(IOException ei) {
                        ei.printStackTrace();
                    }
                }
            }
            if(error != null) {
                emitter.onError(error);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                },
                t -> {
                    // the track is unusable after an illegal state, so recreate it
                    if(t instanceof IllegalStateException) {
                        this.audioTrack.release();
                        this.audioTrack = new AudioTrack(3, 16000, 4, 2, this.bufferSize, 1);
                    }
                    if(this.listener != null) {
                        listener.onError();
                    }
                });
    }

    public void stop() {
        // Clearing playing first lets the reading loop exit at its next check.
        this.playing = false;
        this.audioTrack.stop();
        PlaybackListener listener = this.listener;
        if(listener != null) {
            listener.onCancel();
        }
        if(this.disposable != null) {
            this.disposable.dispose();
        }
    }

    public void release() {
        this.playing = false;
        if(disposable != null) {
            disposable.dispose();
        }
        this.audioTrack.release();
        // Dropping the listener keeps later callbacks from the worker thread from reaching it.
        this.listener = null;
    }
}
