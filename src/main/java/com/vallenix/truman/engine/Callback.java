/*
 * Turns engine events into Android Handler messages: each on-method posts a Message whose what
 * field is one of the CALLBACK_ON_* codes, and the handler's thread receives it through its
 * Looper. Payloads travel either in obj (boxed ints and longs, or the data object) or, for user
 * and room ids, in arg1 and arg2. Room-scoped events are checked by isCurrRoom against roomId,
 * which only onRoomInfo sets, so those events are dropped until room info has arrived. With a null
 * handler, no method posts anything.
 */
package com.vallenix.truman.engine;

import android.os.Handler;
import android.util.Log;

import com.vallenix.truman.data.KeynoteInfo;
import com.vallenix.truman.data.MediaInfo;
import com.vallenix.truman.data.Message;
import com.vallenix.truman.data.RoomInfo;
import com.vallenix.truman.data.Stroke;
import com.vallenix.truman.data.UserEntry;

public class Callback {

	/**
	 * Receives every posted message and may be null, in which case each method returns without
	 * posting.
	 */
	private Handler handler;
	public static final int CALLBACK_ON_CONNECTED = 1;
	public static final int CALLBACK_ON_RUN_ASYNC = 2;
	public static final int CALLBACK_ON_START_CLASS = 5;
	public static final int CALLBACK_ON_END_CLASS = 6;
	public static final int CALLBACK_ON_ROOM_INFO = 10;
	public static final int CALLBACK_ON_USER_ENTER_ROOM = 11;
	public static final int CALLBACK_ON_USER_QUIT_ROOM = 12;
	public static final int CALLBACK_ON_MEDIA_INFO = 21;
	public static final int CALLBACK_ON_SYNC_MEDIA = 22;
	public static final int CALLBACK_ON_KEYNOTE_INFO = 25;
	public static final int CALLBACK_ON_PAGE_TO = 26;
	public static final int CALLBACK_ON_SYNC_STROKE = 27;
	public static final int CALLBACK_ON_ERASE_STROKE = 28;
	public static final int CALLBACK_ON_CHAT_MESSAGE = 29;
	public static final int CALLBACK_ON_ERROR = 999;
	public static final int CALLBACK_ON_STATISTICS = 980;

	public static final int CALLBACK_ON_MIC_APPLIED = 40;
	public static final int CALLBACK_ON_MIC_APPROVED = 41;
	public static final int CALLBACK_ON_MIC_CANCELED = 42;
	public static final int CALLBACK_ON_MIC_QUEUE_CLOSED = 43;
	public static final int CALLBACK_ON_MIC_QUEUE_OPEND = 44;
	public static final int CALLBACK_ON_MIC_CANCEL_ALL = 45;
	public static final int CALLBACK_ON_MIC_SET_TIME = 46;

	private static final String TAG = Callback.class.getSimpleName();

	/**
	 * Holds the id from the last RoomInfo and stays 0 until then; while it is 0, isCurrRoom is
	 * false for every id.
	 */
	private int roomId;

	public Callback(Handler handler) {
		this.handler = handler;
	}

	public void onConnected() {
		Log.d(TAG, "onConnected");
		if (null != handler)
			handler.obtainMessage(CALLBACK_ON_CONNECTED).sendToTarget();
	}

	/**
	 * A single int resolves to obtainMessage(int, Object), so the receiver reads localIndex as an
	 * Integer from obj, not from arg1.
	 */
	void onPageTo(int localIndex) {
		Log.d(TAG, "OnPageTo");
		if (null != handler)
			handler.obtainMessage(CALLBACK_ON_PAGE_TO, localIndex)
					.sendToTarget();
	}

	void onStartClass(long serverTime) {
		Log.d(TAG, "onStartClass");
		if (null != handler)
			handler.obtainMessage(CALLBACK_ON_START_CLASS, serverTime)
					.sendToTarget();
	}

	void onEndClass() {
		Log.d(TAG, "onEndClass");
		if (null != handler)
			handler.obtainMessage(CALLBACK_ON_END_CLASS).sendToTarget();
	}

	void onError(int errorCode) {
		Log.d(TAG, "onError: " + errorCode);
		if (null != handler) {
			handler.obtainMessage(CALLBACK_ON_ERROR, errorCode).sendToTarget();
		}
	}

	/**
	 * roomId is recorded only when a handler exists, so with a null handler isCurrRoom stays
	 * false. With a handler, a null roomInfo throws on getRoomId.
	 */
	void onRoomInfo(RoomInfo roomInfo) {
		Log.d(TAG, "onRoomInfo");
		if (null != handler) {
			roomId = roomInfo.getRoomId();
			handler.obtainMessage(CALLBACK_ON_ROOM_INFO, roomInfo)
					.sendToTarget();
		}
	}

	void onKeynoteInfo(KeynoteInfo keynoteInfo) {
		Log.d(TAG, "onKeynoteInfo");
		if (null != handler) {
			handler.obtainMessage(CALLBACK_ON_KEYNOTE_INFO, keynoteInfo)
					.sendToTarget();
		}
	}

	void onSyncStroke(Stroke stroke) {
		Log.d(TAG, "onSyncStroke");
		if (null != handler) {
			handler.obtainMessage(CALLBACK_ON_SYNC_STROKE, stroke)
					.sendToTarget();
		}
	}

	void onEraseStroke(int eraseStrokeId) {
		Log.d(TAG, "onEraseStroke");
		if (null != handler) {
			handler.obtainMessage(CALLBACK_ON_ERASE_STROKE, eraseStrokeId)
					.sendToTarget();
		}
	}

	void onChatMessagedRecieved(Message message) {
		Log.d(TAG, "onChatMessagedRecieved");
		if (null != handler) {
			handler.obtainMessage(CALLBACK_ON_CHAT_MESSAGE, message)
					.sendToTarget();
		}
	}

	/**
	 * Unlike onUserQuitted, this posts for any room. Only the user's id is taken from userEntry
	 * and goes in arg1, with roomId in arg2.
	 */
	void onUserEntered(UserEntry userEntry, int roomId) {
		Log.d(TAG, "onUserEntered");
		if (null != handler) {
			handler.obtainMessage(CALLBACK_ON_USER_ENTER_ROOM, userEntry.getId(), roomId)
					.sendToTarget();
		}
	}

	void onUserQuitted(int userId, int roomId) {
		if(isCurrRoom(roomId)){
			Log.d(TAG, "onUserQuitted");
			if (null != handler) {
				handler.obtainMessage(CALLBACK_ON_USER_QUIT_ROOM, userId, roomId)
						.sendToTarget();
			}
		}
	}
	
	void onMediaInfo(MediaInfo mediaInfo){
		Log.d(TAG, "onMediaInfo");
		if (null != handler) {
			handler.obtainMessage(CALLBACK_ON_MEDIA_INFO, mediaInfo).sendToTarget();
		}
	}
	
	void onSyncMedia(){
		Log.d(TAG, "onUserQuitted");
		if (null != handler) {
			handler.obtainMessage(CALLBACK_ON_SYNC_MEDIA).sendToTarget();
		}
	}

	void onMicrophoneApplied(int userId, int roomId) {
		if (isCurrRoom(roomId)) {
			Log.d(TAG, "onMicrophoneApplied");
			if (null != handler) {
				handler.obtainMessage(CALLBACK_ON_MIC_APPLIED, userId, roomId)
						.sendToTarget();
			}
		}
	}

	/**
	 * This is not checked with isCurrRoom, so cancellations from any room are posted.
	 */
	void onMicrophoneCanceled(int userId, int roomId) {
		Log.d(TAG, "onMicrophoneCanceled");
		if (null != handler) {
			handler.obtainMessage(CALLBACK_ON_MIC_CANCELED, userId, roomId)
					.sendToTarget();
		}
	}

	void onMicrophoneApproved(int userId, int roomId) {
		if (isCurrRoom(roomId)) {
			Log.d(TAG, "onMicrophoneApproved");
			if (null != handler) {
				handler.obtainMessage(CALLBACK_ON_MIC_APPROVED, userId, roomId)
						.sendToTarget();
			}
		}
	}

	/**
	 * state is compared to roomId, so the message is posted only when state equals the current
	 * nonzero room id. No payload is attached.
	 */
	void onMicrophoneQueueOpened(int state) {
		if (isCurrRoom(state)) {
			Log.d(TAG, "onMicrophoneQueueOpened");
			if (null != handler) {
				handler.obtainMessage(CALLBACK_ON_MIC_QUEUE_OPEND).sendToTarget();
			}
		}
	}

	void onMicrophoneQueueClosed(int state) {
		if (isCurrRoom(state)) {
			Log.d(TAG, "onMicrophoneQueueClosed");
			if (null != handler) {
				handler.obtainMessage(CALLBACK_ON_MIC_QUEUE_CLOSED)
						.sendToTarget();
			}
		}
	}

	void onMicrophoneCancelAll(int state) {
		if (isCurrRoom(state)) {
			Log.d(TAG, "onMicrophoneCancelAll");
			if (null != handler) {
				handler.obtainMessage(CALLBACK_ON_MIC_CANCEL_ALL)
						.sendToTarget();
			}
		}
	}

	/**
	 * isCurrRoom is given the field itself, so this posts whenever a nonzero roomId has been
	 * recorded. time goes in obj as an Integer.
	 */
	void onMicrophoneTimeChange(int time) {
		if (isCurrRoom(roomId)) {
			Log.d(TAG, "onMicrophoneTimeChage");
			if (null != handler) {
				handler.obtainMessage(CALLBACK_ON_MIC_SET_TIME, time)
						.sendToTarget();
			}
		}
	}

	/**
	 * Before onRoomInfo, roomId is 0, so isCurrRoom(0) is false. After a RoomInfo with id 7,
	 * isCurrRoom(7) is true and isCurrRoom(8) is false.
	 */
	private boolean isCurrRoom(int compareID) {
		return (roomId != 0) && (roomId == compareID);
	}

	void onNetStatistics(int rtpCurSpeed, int rtpPacketLoss,
						 int rtcpCurSpeed, int rtcpPacketLoss, int ts) {
		// Only rtpPacketLoss feeds the posted value. It is divided by 256 in double arithmetic, so
		// 64 gives 0.25f and 256 gives 1.0f, and the result is boxed to a Float in obj.
		float speed = (float) (rtpPacketLoss * 1.0 / 256);

		if (null == handler)
			return;
		android.os.Message message = handler.obtainMessage(CALLBACK_ON_STATISTICS);
		message.obj = speed;
		message.sendToTarget();
	}

	/**
	 * id goes in obj as a Long; unlike most methods here, nothing is logged.
	 */
	void onRunAsync(long id){
		if (null == handler)
			return;
		android.os.Message message = handler.obtainMessage(CALLBACK_ON_RUN_ASYNC);
		message.obj = id;
		message.sendToTarget();
	}
}
