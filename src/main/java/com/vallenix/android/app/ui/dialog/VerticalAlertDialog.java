/*
 * Builds an AlertDialog through a wrapped AlertDialog.Builder, so that Builder's defaults apply
 * (the default button texts, cancelable). Most methods forward to it, with the first and second
 * buttons mapped to positive and negative. create can swap in another layout by writing the
 * dialog's layout field before the dialog is first shown. Its Listener turns a positive tap into
 * onFirstClick.
 */
package com.vallenix.android.app.ui.dialog;

import android.content.Context;

/**
 * An {@link AlertDialog} whose look may come from another layout holding the same views.
 */
public class VerticalAlertDialog {

    /** Its buttons stand one above the other: the first is the positive one. */
    public interface Listener extends AlertDialog.Listener {
        default void onFirstClick() {
        }

        /**
         * A first-button tap reaches onFirstClick through here, along with onPositive,
         * onRightClick and onConfirm, unless an implementation overrides onPositiveClick itself.
         */
        @Override
        default void onPositiveClick() {
            onFirstClick();
        }
    }

    public static class Builder {
        private final AlertDialog.Builder alert;
        /**
         * Zero means no override, so the AlertDialog keeps its usual layout.
         */
        private int layout;

        public Builder(Context context) {
            alert = new AlertDialog.Builder(context);
        }

        public Builder dialogManager(DialogManager dialogManager) {
            alert.dialogManager(dialogManager);
            return this;
        }

        public Builder setDialogManager(DialogManager dialogManager) {
            return dialogManager(dialogManager);
        }

        public Builder setTitle(CharSequence title) {
            return title(title);
        }

        public Builder setFirstButton(CharSequence text) {
            return positiveButton(text);
        }

        public Builder setSecondButton(CharSequence text) {
            return negativeButton(text);
        }

        public Builder setCancelable(boolean cancelable) {
            return cancelable(cancelable);
        }

        public Builder setListener(Listener listener) {
            return listener(listener);
        }

        public AlertDialog build() {
            return create();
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

        /**
         * Takes this class's Listener so that onFirstClick is wired, and stores it in the
         * AlertDialog.Builder as a plain AlertDialog.Listener.
         */
        public Builder listener(Listener listener) {
            alert.listener(listener);
            return this;
        }

        /** The layout to show instead of the usual one; it holds the alert's title, message and buttons. */
        public Builder layout(int layout) {
            this.layout = layout;
            return this;
        }

        /**
         * Setting the field here works because AlertDialog reads it only in onCreate, on the first
         * show. A layout set later on this Builder affects only dialogs created afterwards.
         */
        public AlertDialog create() {
            AlertDialog dialog = alert.create();
            if (layout != 0) {
                dialog.layout = layout;
            }
            return dialog;
        }
    }
}
