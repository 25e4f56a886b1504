// Stand-in for the Xunfei web speech recognizer's settings (the Xunfei SDK can't be had here): holds the
// one option that the app's recognizer sets; nothing reads it, as nothing is recognized.
package com.vallenix.android.speech.xunfei;

public class XunfeiWebRecognizer {

    public static class Config {
        public boolean option = true;

        public static Config defaultConfig() {
            return new Config();
        }

        public void setOption(boolean option) {
            this.option = option;
        }
    }
}
