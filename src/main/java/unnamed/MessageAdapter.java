/*
 * Serves two adapter roles from one messages list. As a RecyclerView adapter it inflates
 * study-room rows and casts each entry to MessageBean. As a ListAdapter it builds MessageItemView
 * rows and casts each entry to Message, so an instance should hold only the type its screen binds.
 * RecyclerView's whole-list change notice is forwarded to ListView observers through
 * listObservers, so notifyDataSetChanged refreshes either kind of view. The chat constructor needs
 * a VideoActivity context, which getView uses to make rows.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.MessageBean;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.activity.base.VideoActivity;
import com.vallenix.truman.data.Message;
import com.vallenix.truman.fragment.ChatFragment;
import com.vallenix.truman.ui.adapter.MessageItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of messages, under the one name that two screens give it: the study room's letters
 * (MessageBean: who, what, and how long before the server's time {@link #now} it came) in a
 * RecyclerView, and a live room's chat (Message, one MessageItemView each) in a ListView.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> implements ListAdapter {

    public final List<Object> messages = new ArrayList<>();
    /**
     * Server time in milliseconds, the reference for the relative times shown in study-room rows.
     */
    public long now;
    private VideoActivity activity;
    private final DataSetObservable listObservers = new DataSetObservable();

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nick;
        final TextView content;
        final TextView time;

        Holder(View view) {
            super(view);
            nick = view.findViewById(R.id.viewNick);
            content = view.findViewById(R.id.viewMessageContent);
            time = view.findViewById(R.id.viewTime);
        }
    }

    public MessageAdapter() {
        // Passes notifyDataSetChanged on to ListView observers. Only onChanged is forwarded, so
        // item-range notices reach only the RecyclerView.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listObservers.notifyChanged();
            }
        });
    }

    /**
     * The chat of a live room's player screen.
     */
    public MessageAdapter(ChatFragment fragment, android.content.Context context) {
        this();
        // The context is cast, so a context that is not a VideoActivity throws ClassCastException
        // here.
        this.activity = (VideoActivity) context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zjstudyroom_item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MessageBean message = (MessageBean) messages.get(position);
        holder.nick.setText(message.nickName);
        holder.content.setText(message.tip);
        // Math.max keeps the reference time from falling before the message, so a message stamped
        // after now is shown as if it came now. A message 5 minutes before now reads as 5 minutes
        // ago.
        holder.time.setText(DateUtils.getRelativeTimeSpanString(message.actionTime, Math.max(now, message.actionTime), DateUtils.MINUTE_IN_MILLIS));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public int getMessageCount() {
        return messages.size();
    }

    /**
     * Replaces the entries in place; messages stays the same list object.
     */
    public void setMessages(List<Message> list) {
        messages.clear();
        messages.addAll(list);
    }

    public void clearMessages() {
        messages.clear();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when there is one. Every row is a MessageItemView, matching the
        // single view type.
        MessageItemView view = convertView != null ? (MessageItemView) convertView : new MessageItemView(activity);
        Message message = (Message) messages.get(position);
        view.message = message;
        // The display name comes from UserInfoManager by user id rather than from the message.
        view.showMessageContent(message.getUserId(), UserInfoManager.getInstance().getUserName(message.getUserId()),
                message.getContent());
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // One type, so any convertView that the ListView hands back is a MessageItemView.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return messages.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        listObservers.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        listObservers.unregisterObserver(observer);
    }
}
