// Stand-in for the speech evaluation and recognition service (the Xunfei speech SDK and its servers
// can't be had here): nothing is recorded, scored or recognized; a started evaluation or listening
// ends with onError.
package com.vallenix.android.speech.xunfei;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class XunfeiSpeechRecognizer {

    public interface Callback {
        void onResult(String json);

        default void onError(Throwable throwable) {
        }

        default void onBegin() {
        }

        default void onEnd() {
        }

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

    // Listening (speech to text): nothing is heard, a started listening ends with onError.
    public XunfeiSpeechRecognizer(unnamed.PageContext pageContext, XunfeiWebRecognizer.Config config, Callback callback) {
        this.callback = callback;
    }

    public void startListening() {
        start();
    }

    public void stopListening() {
    }

    public boolean isListening() {
        return false;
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
