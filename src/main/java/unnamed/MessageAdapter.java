package unnamed;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.MessageBean;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Study room messages: who, what, and how long before the server's time {@link #now} it came.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

    public final List<MessageBean> messages = new ArrayList<>();
    public long now;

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

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zjstudyroom_item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MessageBean message = messages.get(position);
        holder.nick.setText(message.nickName);
        holder.content.setText(message.tip);
        holder.time.setText(DateUtils.getRelativeTimeSpanString(message.actionTime, Math.max(now, message.actionTime), DateUtils.MINUTE_IN_MILLIS));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
