/*
 * Runs a chat panel inside a room: it lists messages in a RecyclerView, counts and sends typed
 * text through RoomMessagePresenter, and slides the panel in and out over its parent. The
 * constructor wires the input and close controls, then attaches itself to the presenter, which
 * pushes lists through setMessages and refresh. show lazily starts a KeyboardHelper bound to the
 * fragment's lifecycle and registers a back-press listener; the code that removes that listener is
 * kept in restoreAction, which hide runs. Long presses and dismissals go out through a
 * MessageActionListener.
 */
package com.vallenix.android.module.zixi.gridroom.chat;

import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.PortMessageViewHolder;
import com.vallenix.android.module.video.refact.webrtc.live.MessageInputView;
import com.vallenix.android.module.zixi.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.MessageContract;
import unnamed.StringUtils;
import unnamed.TextValidator;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

public class MessagesView implements MessageContract.MessageView, LifecycleObserver {
    private final ViewGroup rootView;
    private final RecyclerView recyclerView;
    private final RoomMessagePresenter presenter;
    /**
     * Created on the first show call and kept afterwards; stopped when the observed fragment
     * reaches ON_DESTROY.
     */
    private MessageInputView.KeyboardHelper keyboardHelper;
    /**
     * Set by show to unregister its back-press listener from the activity; hide runs it whenever
     * it is non-null.
     */
    private Runnable restoreAction;
    private Fragment fragment;

    /**
     * Every row is a PortMessageViewHolder whose view tag holds its Message, so the one shared
     * long-click handler can tell which message was pressed.
     */
    static class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnLongClickListener {
        private List<Message> messages;
        private MessageActionListener listener;

        public MessageAdapter(MessageActionListener listener) {
            this.listener = listener;
        }

        /**
         * Keeps the given list reference, so a later refresh() redraws whatever the presenter has
         * put in that list since; a null list counts as zero rows.
         */
        public void setMessages(List<Message> messages) {
            this.messages = messages;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final PortMessageViewHolder viewHolder = new PortMessageViewHolder(parent);
            // The adapter is the long-click listener for every row; which row was pressed comes
            // from the tag set in onBindViewHolder.
            viewHolder.itemView.setOnLongClickListener(this);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((PortMessageViewHolder) holder).bind(messages.get(position));
            // The tag is rewritten on every bind because recycled row views move between
            // positions.
            holder.itemView.setTag(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return StringUtils.isEmpty(messages) ? 0 : messages.size();
        }

        @Override
        public boolean onLongClick(final View v) {
            final Object viewTag = v.getTag();
            if (viewTag instanceof Message) {
                if (this.listener != null) {
                    this.listener.onMessageLongClick((Message) viewTag);
                }
            }
            // Returns true even when there is no listener or no Message tag, so the long press is
            // always consumed.
            return true;
        }
    }

    public MessagesView(RoomMessagePresenter presenter, ViewGroup rootView, MessageActionListener listener) {
        this.presenter = presenter;
        this.rootView = rootView;
        this.listener = listener;

        recyclerView = rootView.findViewById(R.id.chat_recycler_view);
        // No item animator, so the whole-list notifyDataSetChanged in refresh redraws without
        // per-item animations.
        recyclerView.setItemAnimator(null);

        final EditText input = rootView.findViewById(R.id.input_edit);
        final TextView sizeView = rootView.findViewById(R.id.input_size);
        // The counter limit comes from the EditText's own length filter, e.g. a LengthFilter of
        // 200 makes the label start at 0/200.
        final int maxLength = getMaxLength(input);
        sizeView.setText(String.format("%s/%s", 0, maxLength));

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) { }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) { }

            @Override
            public void afterTextChanged(final Editable s) {
                sizeView.setText(String.format("%s/%s", s.length(), maxLength));
                // A trailing newline sends the whole text, newline included; clearing the field in
                // sendMessage re-enters this watcher with length 0, which only resets the counter.
                if (s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
                    sendMessage(input);
                }
            }
        });

        // Enter is handled on ACTION_DOWN and consumed there, so the key-down does not reach the
        // EditText; other keys pass through.
        input.setOnKeyListener((v, keyCode, event) -> onEditorKey(input, v, keyCode, event));

        View.OnClickListener onClickListener = v -> onCloseClicked(listener, v);
        rootView.findViewById(R.id.close_btn).setOnClickListener(onClickListener);
        // Tapping the root itself, outside the children that take their own clicks, acts like the
        // close button.
        rootView.setOnClickListener(onClickListener);

        presenter.attachView(this);
    }

    private boolean onEditorKey(final EditText input, final View v, final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            sendMessage(input);
            return true;
        }
        return false;
    }

    /**
     * Notifies the listener passed to the constructor before hiding, then reports the click to the
     * analytics helper.
     */
    private void onCloseClicked(MessagesView.MessageActionListener listener, final View v) {
        if (listener != null) {
            listener.onDismiss();
        }
        hide();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showInput(final Fragment fragment, final View input) {
        // Only the first call sets anything up; later calls, even with another fragment, reuse the
        // existing helper.
        if (keyboardHelper == null) {
            final Window window = fragment.getActivity().getWindow();
            // ADJUST_NOTHING keeps the window from resizing for the keyboard, so the input's
            // position depends only on the translation set below.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            keyboardHelper = new MessageInputView.KeyboardHelper(window);
            // move the input above the soft keyboard
            keyboardHelper.setOnHeightChangedListener(new MessageInputView.KeyboardHelper.OnHeightChangedListener() {
                @Override
                public void onHeightChanged(final int keyboardHeight) {
                    // A negative translation lifts the input by the keyboard height, e.g. 800 px
                    // moves it up 800 px, and a height of 0 puts it back.
                    input.setTranslationY(-keyboardHeight);
                }
            });
            keyboardHelper.start();

            // The observer is added only after the helper exists, so onDestroy can call stop on it
            // directly.
            fragment.getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        keyboardHelper.stop();
    }

    /**
     * Empty or validator-rejected text shows a toast and stays in the field; accepted text goes to
     * the presenter and the field is cleared.
     */
    protected void sendMessage(final EditText input) {
        final String content = input.getText().toString();
        if (TextUtils.isEmpty(content) || TextValidator.isInvalid(content)) {
            ToastUtils.show("发送的消息不能为空");
            return;
        }
        presenter.sendMessage(content);
        input.setText(null);
    }

    public void show(final FbActivity activity, Fragment fragment) {
        showInput(fragment, rootView.findViewById(R.id.input_wrapper));

        this.fragment = fragment;
        // The background stays transparent while the panel slides in and turns translucent black
        // only when the transition ends, so the dim layer does not slide with it.
        rootView.setBackgroundColor(Color.TRANSPARENT);
        Slide transition = new Slide();
        transition.setDuration(300);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(final Transition transition) {
                super.onTransitionEnd(transition);
                rootView.setBackgroundColor(0x60000000);
            }
        });
        // The slide is started on the parent before the visibility change, so that change is what
        // gets animated.
        TransitionManager.beginDelayedTransition((ViewGroup) rootView.getParent(), transition);
        rootView.setVisibility(View.VISIBLE);

        final FbActivity.OnBackPressedListener listener = this::onBackPressed;
        activity.addOnBackPressedListener(listener);
        // Each show registers a new listener and overwrites restoreAction with code that removes
        // that same listener.
        this.restoreAction = () -> registerBackListener(activity, listener);
    }

    /**
     * Handles back like the close button and returns true.
     */
    private boolean onBackPressed() {
        if (this.listener != null) {
            this.listener.onDismiss();
        }
        hide();
        return true;
    }

    private static void registerBackListener(final FbActivity activity, final FbActivity.OnBackPressedListener listener) {
        activity.removeOnBackPressedListener(listener);
    }

    /**
     * Undoes show: clears the dim background, slides the panel out, hides the keyboard, then
     * unregisters the back listener if show has set restoreAction.
     */
    public void hide() {
        rootView.setBackgroundColor(Color.TRANSPARENT);
        Slide transition = new Slide();
        transition.setDuration(300);
        TransitionManager.beginDelayedTransition((ViewGroup) rootView.getParent(), transition);
        rootView.setVisibility(View.GONE);
        ViewUtils.hideSoftInput(rootView);

        if (restoreAction != null) {
            restoreAction.run();
        }
    }

    /**
     * Starts at 140; on API 21 and later, where LengthFilter.getMax exists, the last LengthFilter
     * found sets the value, while older devices always get 140.
     */
    private static int getMaxLength(final EditText input) {
        int max = 140;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (InputFilter filter : input.getFilters()) {
                if (filter instanceof InputFilter.LengthFilter) {
                    final InputFilter.LengthFilter lengthFilter = (InputFilter.LengthFilter) filter;
                    max = lengthFilter.getMax();
                }
            }
        }
        return max;
    }

    private MessageActionListener listener;

    @Override
    public void setMessages(final List<Message> messages) {
        // The adapter is made on the first list push, with the listener given to the constructor.
        MessageAdapter adapter = (MessageAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new MessageAdapter(listener);
            recyclerView.setAdapter(adapter);
        }

        adapter.setMessages(messages);
        if (((MessageAdapter) recyclerView.getAdapter()) == null) {
        }
    }

    @Override
    public void refresh() {
        // Does nothing before the first setMessages; otherwise redraws every row and scrolls to
        // the last one, e.g. 12 messages scroll to position 11.
        final MessageAdapter adapter = (MessageAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }

        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setLoading(final boolean b) { }

    /**
     * Callbacks to the owner: a long press on a message row, and a dismissal by the close button,
     * a root tap or back.
     */
    public interface MessageActionListener {
        void onMessageLongClick(final Message message);

        void onDismiss();
    }
}
