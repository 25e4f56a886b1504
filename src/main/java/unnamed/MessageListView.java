/*
 * Contract for a message list UI. The view reports readiness through an optional callback and
 * exposes loading, empty-state, refresh, bulk replace, and per-message add and update operations.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.truman.common.data.Message;

import java.util.List;

public interface MessageListView {

    void setReadyCallback(@Nullable Consumer<Void> readyCallback);

    View getView();

    void showEmptyView();

    void refresh();

    void setLoading(boolean repeat);

    void hideLoading();

    void clearMessages();

    void setMessages(List<Message> messages);

    void addMessage(Message message);

    void updateMessage(Message message);
}
