/*
 * Keeps the values passed to the constructor. get builds a new ShareInfo on each call with the
 * title and description. Channel 1 gets the poster image and no jump link. Every other channel
 * gets the link's image and the invitation url.
 */
package unnamed;

import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;

/**
 * What the group-buy invitation shares on a channel: the poster image on WeChat moments (1), the
 * invitation link elsewhere.
 */
public class GroupBuyShareAction implements ShareDialog.ShareInfoSource {

    private final int channel;
    private final String image;
    private final String imageUrl;
    private final String description;
    private final String title;
    private final String url;

    /**
     * owner is not kept.
     */
    public GroupBuyShareAction(Object owner, int channel, String image, String imageUrl, String description,
                               String title, String url) {
        this.channel = channel;
        this.image = image;
        this.imageUrl = imageUrl;
        this.description = description;
        this.title = title;
        this.url = url;
    }

    @Override
    public ShareInfo get() {
        ShareInfo info = new ShareInfo();
        info.setTitle(title);
        info.setDescription(description);
        // Only channel 1 leaves the jump url unset.
        if (channel == 1) {
            info.setImageUrl(image);
        } else {
            info.setImageUrl(imageUrl);
            info.setJumpUrl(url);
        }
        return info;
    }
}
