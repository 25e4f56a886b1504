/*
 * Keeps one shared web-socket connection, opened by connect and closed by disconnect, that carries
 * room-entry, room-leave and heartbeat messages stamped with the current room and seat. Room id,
 * seat id and start time live on the singleton, and send copies them into each outgoing message,
 * so enterRoom and setStudyInfo must run before the messages that need them. Nothing here times
 * the heartbeat: a caller polls isHeartbeatDue and then calls sendHeartbeat. Server callbacks
 * arrive on OkHttp's thread and are reposted to the main looper for each listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.vallenix.android.module.zhaojiao.zjstudyroom.socket.data.HeartBeatMsgReq;
import com.vallenix.android.module.zhaojiao.zjstudyroom.socket.data.SocketReqBaseMsg;
import com.vallenix.android.module.zhaojiao.zjstudyroom.socket.data.SocketRspBaseMsg;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The study room's live connection: a web socket to the main API host. It tells the server which
 * room the user is in and, while the user studies, a heartbeat every 30 seconds; the
 * server's pushes (seat changes, actions on the user's seat, the end of a rest or a study) go to
 * the listeners, on the main thread.
 */
public class SocketClient extends WebSocketListener {

    /**
     * Type codes that send writes into each outgoing message's type field.
     */
    public static final int TYPE_ENTER_ROOM = 1001;
    public static final int TYPE_LEAVE_ROOM = 1002;
    public static final int TYPE_HEARTBEAT = 1003;

    public interface Listener {
        void onConnected();

        void onMessage(SocketRspBaseMsg msg);

        void onClosing(int code, String message);

        void onClosed(int code, String message);

        void onFailure(Throwable t, @Nullable Response response);
    }

    private static final SocketClient INSTANCE = new SocketClient();

    /**
     * Copy-on-write, so a callback can iterate the list while listeners are added or cleared on
     * another thread.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Null while no connection is open or pending. connect sets it; disconnect, or the close and
     * failure callbacks of this same socket, clear it.
     */
    private WebSocket socket;
    private long roomId;
    private long seatId;
    private long startTime;
    private boolean reporting;
    /**
     * Zero until the first heartbeat, so the first isHeartbeatDue check after reporting starts is
     * true at once.
     */
    private long lastHeartbeat;

    public static SocketClient getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListeners() {
        listeners.clear();
    }

    public synchronized void connect() {
        // A call while a socket already exists opens nothing new.
        if (socket == null) {
            Request request = new Request.Builder().url(ApiHostProvider.getHost() + "/android/studyroom/socket").build();
            socket = ApiServiceFactory.getInstance().getOkHttpClient().newWebSocket(request, this);
        }
    }

    public synchronized void disconnect() {
        // Reporting is switched off so that isHeartbeatDue returns false once the socket is gone.
        setReporting(false);
        if (socket != null) {
            // 1000 is the normal-closure code of the web-socket standard.
            socket.close(1000, "leave");
            socket = null;
        }
    }

    public void enterRoom(long roomId) {
        // The room id is stored before sending because send copies it into the message.
        this.roomId = roomId;
        send(new SocketReqBaseMsg(), TYPE_ENTER_ROOM);
    }

    public void leaveRoom() {
        // The leave message still carries the old room id, which is reset only after it is sent.
        send(new SocketReqBaseMsg(), TYPE_LEAVE_ROOM);
        roomId = 0;
    }

    public void setStudyInfo(long seatId, long startTime) {
        this.seatId = seatId;
        this.startTime = startTime;
    }

    /** Turns on or off the heartbeat that tells the server the user is studying. */
    public synchronized void setReporting(boolean reporting) {
        this.reporting = reporting;
    }

    /** While reporting, a heartbeat is due every 30 seconds. */
    public synchronized boolean isHeartbeatDue() {
        // For example, with the last heartbeat at 100000 ms, a time of 129999 gives 29999 < 30000,
        // so none is due; at 130000 one is due.
        return reporting && System.currentTimeMillis() - lastHeartbeat >= TimeUnit.SECONDS.toMillis(30);
    }

    public synchronized void sendHeartbeat() {
        HeartBeatMsgReq msg = new HeartBeatMsgReq();
        msg.startTime = startTime;
        send(msg, TYPE_HEARTBEAT);
        // The time is stamped even when send dropped the message for lack of a socket.
        lastHeartbeat = System.currentTimeMillis();
    }

    private synchronized void send(SocketReqBaseMsg msg, int type) {
        // With no socket, the message is dropped without any error.
        if (socket != null) {
            msg.roomId = roomId;
            msg.seatId = seatId;
            msg.type = type;
            socket.send(SocketReqBaseMsg.encode(msg));
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        for (Listener listener : listeners) {
            // Each listener gets its own post, so its callback runs later on the main thread, not
            // inside this OkHttp callback.
            main.post(() -> listener.onConnected());
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Parsed once; the same object goes to every listener.
        SocketRspBaseMsg msg = JsonUtils.getGson().fromJson(text, SocketRspBaseMsg.class);
        for (Listener listener : listeners) {
            main.post(() -> listener.onMessage(msg));
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        for (Listener listener : listeners) {
            main.post(() -> listener.onClosing(code, reason));
        }
        // Answering the server's close with the same code and reason completes the closing
        // handshake, after which onClosed follows.
        webSocket.close(code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        synchronized (this) {
            // Cleared only if the callback is for the current socket, so a late close of an older
            // socket cannot drop a newer one opened by connect.
            if (socket == webSocket) {
                socket = null;
            }
        }
        for (Listener listener : listeners) {
            main.post(() -> listener.onClosed(code, reason));
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        synchronized (this) {
            // Same check as in onClosed. Clearing the socket lets the next connect open a new one.
            if (socket == webSocket) {
                socket = null;
            }
        }
        for (Listener listener : listeners) {
            main.post(() -> listener.onFailure(t, response));
        }
    }
}
