// Stand-in for the speech evaluation service (the Xunfei speech SDK and its servers can't be had
// here): nothing is recorded or scored; a started evaluation ends with onError.
package com.vallenix.android.speech.xunfei;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class XunfeiSpeechRecognizer {

    public interface Callback {
        void onResult(String json);

        void onError(Throwable throwable);

        default void onStart() {
        }

        default void onVolume(float volume) {
        }

        default void onVolumeChanged(float volume) {
        }
    }

    private final Callback callback;

    public XunfeiSpeechRecognizer(Activity activity, Callback callback, int mode) {
        this.callback = callback;
    }

    public void prepare(String text, String category, String audioPath) {
    }

    public void setEvaluateParams(String text, String category, String audioPath, String resultLevel) {
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(new IllegalStateException("speech evaluation is unavailable")));
    }

    public void stop() {
    }

    public boolean isRecording() {
        return false;
    }

    public boolean isEvaluating() {
        return false;
    }
}
