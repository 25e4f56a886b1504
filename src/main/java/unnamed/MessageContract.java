package unnamed;

import android.view.View;

import com.vallenix.android.module.video.data.Message;

import java.util.List;

/**
 * A chat panel as its presenter drives it.
 */
public interface MessageContract {

    interface MessageView {
        void setMessages(List<Message> messages);

        void refresh();

        View getView();

        void setLoading(boolean loading);
    }
}
