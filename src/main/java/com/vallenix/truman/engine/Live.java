/*
 * Declares the operations of a Live instance, each implemented in native code; the constructor
 * stores the long that the static native create() returns.
 */
package com.vallenix.truman.engine;

import com.vallenix.truman.data.Ticket;

public class Live {
	private static native long create();

	/**
	 * Assigned once, in the constructor.
	 */
	private final long nativeLive;

	public native int init(final CoreDispatcher dispatcher);

	public native void registerCallback(final Callback callback);

	public native int enterRoom(final Ticket buildTicket);

	public native void dispose();

	public native int startTestMic();

	public native int stopTestMic();

	public native int applyMic();

	public native int revokeMic(int userId);

	public native void invokeAsync(long ptr);

	/**
	 * @return microphone's recording energy
	 */
	public native int getSpeechLevel();

	/**
	 * @return microphone's input energy
	 */
	public native int getSpeechInputLevel();

	public native long sendChatMessage(final String content);

	public Live() {
		nativeLive = create();
	}

}
