package unnamed;

import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

/**
 * The share of a challenge: the page that the server gave for it.
 */
public class ShareQrContent implements ShareDialog.ShareInfoSource {
    private final BaseRsp<String> page;

    public ShareQrContent(Object owner, BaseRsp<String> page) {
        this.page = page;
    }

    @Override
    public ShareInfo get() {
        ShareInfo info = new ShareInfo();
        info.setTitle("一起来刷题营打卡");
        info.setJumpUrl(page.getData());
        return info;
    }
}
