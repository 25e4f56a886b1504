/*
 * Speech recogniser that reuses the Xunfei recogniser unchanged except for its config. It passes
 * the default web-recogniser config with setOption(false) to the parent constructor.
 */
package com.vallenix.android.module.zhaojiao.kpxx;

import com.vallenix.android.speech.xunfei.XunfeiSpeechRecognizer;
import com.vallenix.android.speech.xunfei.XunfeiWebRecognizer;

import unnamed.PageContext;

public class CustomXunfeiSpeechRecognizer extends XunfeiSpeechRecognizer {
    public CustomXunfeiSpeechRecognizer(PageContext pageContext, XunfeiSpeechRecognizer.Callback listener) {
        super(pageContext, createConfig(), listener);
    }
    private static XunfeiWebRecognizer.Config createConfig() {
        XunfeiWebRecognizer.Config config = XunfeiWebRecognizer.Config.defaultConfig();
        config.setOption(false);
        return config;
    }
}
