/*
 * Contract for the chat input screen: hiding the input, inserting emoticons or messages, replacing
 * the text, and showing candidate and hint lists.
 */
package unnamed;

import com.vallenix.android.im.chat.input.emoticon.Emoticon;

import java.util.List;

public interface ChatInputView extends BaseView {
    void hideInput();

    void insertEmoticon(Emoticon emoticon);

    void insertMessage(long id, String message);

    void setInputText(CharSequence charSequence);

    void showCandidates(List<String> list, boolean flag);

    void showHints(List<String> list);
}
