package unnamed;

import com.vallenix.android.zhaojiao.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The message of each failure code of the tag requests (-1: no reply).
 */
public class TagErrorCodes {
    public static final Map<Integer, Integer> messageIds = new HashMap<>();

    static {
        messageIds.put(-1, R.string.request_tags_fail);
        messageIds.put(2, R.string.tag_length_limit_warn);
        messageIds.put(3, R.string.episode_tag_number_limit_warn);
        messageIds.put(4, R.string.tag_not_found);
    }
}
