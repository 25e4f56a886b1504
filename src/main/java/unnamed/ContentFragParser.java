package unnamed;

import com.vallenix.android.moment.post.data.PostContentFrag;

import java.util.ArrayList;
import java.util.List;

/** Makes a post's content pieces from what was written: the text, or none for blank input. */
public final class ContentFragParser {

    private ContentFragParser() {
    }

    public static List<PostContentFrag> parse(CharSequence written) {
        List<PostContentFrag> frags = new ArrayList<>();
        String text = written == null ? "" : written.toString().trim();
        if (!text.isEmpty()) {
            frags.add(new PostContentFrag(PostContentFrag.TYPE_TEXT, text));
        }
        return frags;
    }
}
