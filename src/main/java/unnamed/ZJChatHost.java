package unnamed;

import com.vallenix.android.module.zhaojiao.video.mp4.ZJVideoPlayActivity;

/**
 * The page hosting the video's chat.
 */
public class ZJChatHost {
    public final ZJVideoPlayActivity activity;

    public ZJChatHost(ZJVideoPlayActivity activity) {
        this.activity = activity;
    }
}
