/*
 * Reports a text view's length to lengthListener: once with 0 on construction, then after every
 * edit, always passing 140 first.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public class TextLengthWatcher implements TextWatcher {

    public final TextView textView;
    public final IntPairPredicate<Integer, Integer, Boolean> lengthListener;

    public TextLengthWatcher(TextView textView, IntPairPredicate<Integer, Integer, Boolean> lengthListener) {
        this.textView = textView;
        this.lengthListener = lengthListener;
        notifyLength(0);
    }

    public final void notifyLength(int length) {
        // Listener exceptions are caught and printed, and its return value is ignored.
        try {
            lengthListener.apply(140, length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads textView rather than s, falling back to 0 on null.
        notifyLength(this.textView != null && this.textView.getText() != null ? this.textView.getText().length() : 0);
    }
}
