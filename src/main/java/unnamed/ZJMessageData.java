package unnamed;

import com.vallenix.android.module.zhaojiao.video.data.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a video's chat group, in the order they came (live) or were reached in the
 * replay; its listener is told of each one added.
 */
public class ZJMessageData {
    public interface Listener {
        void onMessageAdded(MessageInfo message);
    }

    public final int videoType;
    public String groupId;
    public final List<MessageInfo> messages = new ArrayList<>();
    public Listener listener;

    public ZJMessageData(int videoType) {
        this.videoType = videoType;
    }

    public void addMessage(MessageInfo message) {
        if (message == null) {
            return;
        }
        messages.add(message);
        if (listener != null) {
            listener.onMessageAdded(message);
        }
    }
}
