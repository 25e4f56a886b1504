package com.vallenix.android.app.ui.dialog;

import android.content.Context;

/**
 * An {@link AlertDialog} whose look may come from another layout holding the same views.
 */
public class VerticalAlertDialog {

    public interface Listener extends AlertDialog.Listener {
    }

    public static class Builder {
        private final AlertDialog.Builder alert;
        private int layout;

        public Builder(Context context) {
            alert = new AlertDialog.Builder(context);
        }

        public Builder dialogManager(DialogManager dialogManager) {
            alert.dialogManager(dialogManager);
            return this;
        }

        public Builder title(CharSequence title) {
            alert.setTitle(title);
            return this;
        }

        public Builder message(CharSequence message) {
            alert.message(message);
            return this;
        }

        public Builder positiveButton(CharSequence text) {
            alert.positiveButton(text);
            return this;
        }

        public Builder negativeButton(CharSequence text) {
            alert.negativeButton(text);
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            alert.cancelable(cancelable);
            return this;
        }

        public Builder listener(Listener listener) {
            alert.listener(listener);
            return this;
        }

        /** The layout to show instead of the usual one; it holds the alert's title, message and buttons. */
        public Builder layout(int layout) {
            this.layout = layout;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = alert.create();
            if (layout != 0) {
                dialog.layout = layout;
            }
            return dialog;
        }
    }
}
