package com.vallenix.android.im.chat.input.emoticon;

/**
 * An emoticon that the chat input inserts (see unnamed.ChatInputView); its callers read no detail of it.
 */
public class Emoticon {
}
