/*
 * Shows a dialog with a title, a message and two text buttons, laid out from the layout field when
 * the dialog is first created. The Builder passes everything to the constructor, and so does
 * Helper, but without the Builder's default button texts; the constructor also hooks dismissal.
 * show registers the dialog with an optional DialogManager so that its release can close it. Every
 * dismissal, whether by button or by cancel, unregisters the dialog and calls the listener's
 * onDismiss. A button click dismisses first and then fans out to several Listener callbacks.
 */
package com.vallenix.android.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.vallenix.android.zhaojiao.R;

/**
 * Title, message and up to two buttons. The positive (right) button and the negative (left)
 * button close the dialog and tell the listener; a button whose text is empty is hidden. Made
 * with a Builder, whose setters exist under both the setX and the short x names.
 */
public class AlertDialog extends AppCompatDialog {

    /**
     * Every callback is optional. A positive click calls onPositiveClick, onPositive, onRightClick
     * and onConfirm; a negative click calls onNegativeClick, onLeftClick and onCancel.
     */
    public interface Listener {
        default void onPositiveClick() {
        }

        default void onPositive() {
        }

        default void onRightClick() {
        }

        default void onConfirm() {
        }

        default void onNegativeClick() {
        }

        default void onLeftClick() {
        }

        default void onCancel() {
        }

        default void onDismiss() {
        }
    }

    /** The layout shown; another one holds the same views. */
    int layout = R.layout.app_alert_dialog;
    /**
     * Optional; when null, the dialog is neither registered on show nor unregistered on dismiss.
     */
    private final DialogManager dialogManager;
    private final CharSequence title;
    private final CharSequence message;
    private final CharSequence positiveText;
    private final CharSequence negativeText;
    private final Listener listener;

    public AlertDialog(Context context, DialogManager dialogManager, CharSequence title, CharSequence message,
                       CharSequence positiveText, CharSequence negativeText, boolean cancelable, Listener listener) {
        super(context);
        this.dialogManager = dialogManager;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        // An empty Listener stands in for null, so the click and dismiss handlers call it without
        // checks.
        this.listener = listener != null ? listener : new Listener() {
        };
        // When cancelable, a back press cancels the dialog, and cancelling dismisses it: the
        // listener then hears only onDismiss, because onCancel is called by the negative button
        // alone.
        setCancelable(cancelable);
        setOnDismissListener(dialog -> {
            if (this.dialogManager != null) {
                this.dialogManager.remove(this);
            }
            this.listener.onDismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is read here, on the first show, so a different layout must be assigned
        // before show, and it must hold every id bound below.
        setContentView(layout);
        bindText(R.id.alert_title, title);
        bindText(R.id.alert_message, message);
        // Both buttons get a click listener even when hidden, so a hidden button keeps its wiring.
        TextView positive = bindText(R.id.alert_positive, positiveText);
        TextView negative = bindText(R.id.alert_negative, negativeText);
        // Each positive tap runs all four positive callbacks in this order; overriding any one of
        // them is enough to hear the tap, and overriding several runs each of them.
        positive.setOnClickListener(v -> {
            dismiss();
            listener.onPositiveClick();
            listener.onPositive();
            listener.onRightClick();
            listener.onConfirm();
        });
        negative.setOnClickListener(v -> {
            dismiss();
            listener.onNegativeClick();
            listener.onLeftClick();
            listener.onCancel();
        });
    }

    /**
     * Null or empty text hides the view with GONE, so an element given "" takes no space.
     */
    private TextView bindText(int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void show() {
        // The dialog is registered only after super.show; add ignores a dialog it already holds,
        // so showing the dialog twice keeps a single entry.
        super.show();
        if (dialogManager != null) {
            dialogManager.add(this);
        }
    }

    /**
     * Collects the constructor's arguments, and each setter returns the Builder for chaining. The
     * short-named setters and the Text, Left and Right variants only forward to the setX setters.
     */
    public static class Builder {
        private final Context context;
        private DialogManager dialogManager;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        /**
         * Dialogs are cancelable unless told otherwise.
         */
        private boolean cancelable = true;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
            // Both buttons start with the app's default texts, so both show unless a setter gives
            // them null or empty text.
            positiveText = context.getString(R.string.app_alert_positive);
            negativeText = context.getString(R.string.app_alert_negative);
        }

        public Builder setDialogManager(DialogManager dialogManager) {
            this.dialogManager = dialogManager;
            return this;
        }

        public Builder dialogManager(DialogManager dialogManager) {
            return setDialogManager(dialogManager);
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder message(CharSequence message) {
            return setMessage(message);
        }

        public Builder setPositiveButton(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveButton(CharSequence text) {
            return setPositiveButton(text);
        }

        public Builder setPositiveText(CharSequence text) {
            return setPositiveButton(text);
        }

        /**
         * Resolves the string resource at once, against the Builder's context.
         */
        public Builder setPositiveText(int textId) {
            return setPositiveButton(context.getString(textId));
        }

        public Builder setRightButton(CharSequence text) {
            return setPositiveButton(text);
        }

        public Builder setNegativeButton(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder negativeButton(CharSequence text) {
            return setNegativeButton(text);
        }

        public Builder setNegativeText(CharSequence text) {
            return setNegativeButton(text);
        }

        public Builder setLeftButton(CharSequence text) {
            return setNegativeButton(text);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder listener(Listener listener) {
            return setListener(listener);
        }

        /**
         * Each call builds a new dialog from the current values; build does the same.
         */
        public AlertDialog create() {
            return new AlertDialog(context, dialogManager, title, message, positiveText, negativeText, cancelable, listener);
        }

        public AlertDialog build() {
            return create();
        }
    }

    /**
     * Builds without the Builder's defaults, so a null or empty button text here hides that
     * button.
     */
    public static class Helper {
        public static AlertDialog create(Context context, DialogManager dialogManager, CharSequence title,
                                         CharSequence message, CharSequence positiveText, CharSequence negativeText,
                                         boolean cancelable, Listener listener) {
            return new AlertDialog(context, dialogManager, title, message, positiveText, negativeText, cancelable, listener);
        }
    }
}
