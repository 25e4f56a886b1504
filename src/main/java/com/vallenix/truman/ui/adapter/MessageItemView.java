/*
 * Renders one chat message with a sender label. The label waits for a user list pushed by
 * UserInfoManager while the view is attached. When a user matching message's user id arrives with
 * a non-empty nickname, the text is shown: teacher and assistant messages are tagged and fully
 * coloured, and other senders get a grey name prefix. Tapping the text twice within 500 ms copies
 * the message content to the clipboard and shows a toast. The message field must be set before a
 * user list arrives, because onUserInfoLoaded reads it.
 */
package com.vallenix.truman.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.activity.base.VideoActivity;
import com.vallenix.truman.data.Message;
import com.vallenix.truman.data.RoomInfo;
import com.vallenix.truman.data.UserInfo;

import java.util.List;

import unnamed.StringUtil;
import unnamed.UserInfoListener;
import unnamed.UserInfoManager;

public class MessageItemView extends FbLinearLayout implements View.OnClickListener, UserInfoListener {
    private static final String TAG = MessageItemView.class.getName();
    public VideoActivity activity;
    public Message message;

    private int assistantColor;
    private int teacherColor;
    private int studentColor;

    @ViewId(R.id.message_content)
    private TextView messageContentView;

    /**
     * The view is built on the activity's base context, and activity is kept for the room lookup
     * in showMessageContent; the three role colours are resolved once per view.
     */
    public MessageItemView(VideoActivity activity) {
        super(activity.getBaseContext());
        this.activity = activity;
        Resources res = getResources();
        String teacherPrefix = res.getString(R.string.chat_teacher_prefix);
        String assistantPrefix = res.getString(R.string.chat_assistant_prefix);
        teacherColor = res.getColor(R.color.yellow_default);
        assistantColor = res.getColor(R.color.blue_default);
        studentColor = res.getColor(R.color.text_black_light);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.adapter_message, this, true);
        Injector.inject(this, this);
        messageContentView.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister in onDetachedFromWindow, so callbacks arrive only
        // between attach and detach.
        UserInfoManager.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UserInfoManager.getInstance().unregister(this);
    }

    @Override
    public final void onUserInfoLoaded(List<UserInfo> userList) {
        // Stops at the first user whose id matches; a null or empty nickname leaves the current
        // text unchanged.
        for (UserInfo user : userList) {
            if (user.getId() == message.getUserId()) {
                String userName = user.getNickname();
                if (userName != null && userName.length() > 0) {
                    showMessageContent(user.getId(), userName, message.getContent());
                }
                break;
            }
        }
    }

    public void showMessageContent(int userId, String userName, String content) {
        // Nothing is rendered without an activity and room info; the teacher check comes before
        // the assistant check, so a user matching both is shown as a teacher.
        if (activity != null && activity.getRoomInfo() != null) {
            RoomInfo roomInfo = activity.getRoomInfo();
            if (roomInfo.isTeacher(userId)) {
                messageContentView.setText(String.format("[老师]%s：%s", userName, content));
                messageContentView.setTextColor(teacherColor);
            } else if (roomInfo.isAssistant(userId)) {
                messageContentView.setText(String.format("[助教]%s：%s", userName, content));
                messageContentView.setTextColor(assistantColor);
            } else {
                // The grey span covers the name plus the full-width colon; for "Ann：hi" it spans
                // [0, 4).
                SpannableStringBuilder spannable = new SpannableStringBuilder(userName + "：" + content);
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray_light)),
                        0, userName.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                messageContentView.setText(spannable);
                messageContentView.setTextColor(studentColor);
            }
        }
    }

    /**
     * Starts at 0, so the first tap only records its time.
     */
    private long lastClickTime;

    // 双击复制消息内容
    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        // Taps at 1000 and 1300 ms are 300 ms apart, so the second one copies. lastClickTime is
        // not updated on a copy, so a third tap at 1450 ms (450 ms after the first) copies again.
        if ((currentClickTime - lastClickTime) > 500) {
            lastClickTime = currentClickTime;
        } else {
            String content = "";
            if (message != null) {
                content = message.getContent();
            }
            // A null message or empty content skips both the copy and the toast.
            if (!StringUtil.isEmpty(content)) {
                ClipboardManager clipboardManager = (ClipboardManager) getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", content));
                Toast.makeText(getContext(), getContext().getString(R.string.play_message_copy),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
