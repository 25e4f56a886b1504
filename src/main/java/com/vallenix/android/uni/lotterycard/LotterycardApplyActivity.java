/*
 * Shows the award web page inside the browse activity and, when the intent names a lottery card
 * type, adds a share button. The ShareAgent is built on first use, sends the card type and award
 * id as share parameters and opens the share dialog once share info arrives. Every channel chosen
 * in that dialog goes back through the same agent.
 */
package com.vallenix.android.uni.lotterycard;

import android.view.View;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.addon.WebBrowseActivity;
import com.vallenix.android.uni.data.ShareInfo;
import com.vallenix.android.uni.fragment.dialog.ShareDialogFragment;
import com.vallenix.android.uni.util.ShareAgent;
import com.vallenix.android.zhaojiao.R;

import unnamed.HostConfig;
import unnamed.ShareCallback;
import unnamed.ShareParams;

public class LotterycardApplyActivity extends WebBrowseActivity {

    @ViewId(R.id.checked_right)
    private View shareButton;
    int lotteryCardType;
    int awardId;
    ShareAgent shareAgent;

    @Override
    protected final void setupViews() {
        titleBar.setTitle(R.string.award);
        // Hidden by default and made visible only when the intent carries a lottery_card_type,
        // since the share parameters need it.
        shareButton.setVisibility(View.GONE);
        lotteryCardType = getIntent().getIntExtra("lottery_card_type", -1);
        if (lotteryCardType != -1) {
            // A missing award id stays -1 and is passed unchanged to the share parameters.
            awardId = getIntent().getIntExtra("lottery_card_award_id", -1);

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    getShareAgent().share(LotterycardApplyActivity.this);
                }
            });
            shareButton.setVisibility(View.VISIBLE);
        }
    }

    // Created lazily on first use.
    private ShareAgent getShareAgent() {
        if (shareAgent == null) {
            // Reads lotteryCardType and awardId when the parameters are built, after setupViews
            // has set them. A null share info opens no dialog.
            shareAgent = new ShareAgent() {
                @Override
                protected final ShareParams createShareParams() {
                    return ShareParams.forLotteryCard(lotteryCardType, awardId);
                }

                @Override
                protected final void onShareInfoLoaded(ShareInfo shareInfo) {
                    if (shareInfo != null) {
                        // Sets shareListener as the dialog's handler, so the channel the user
                        // picks routes back into this agent.
                        LotterycardApplyActivity.this.dialogManager
                                .showDialog(ShareDialogFragment.class, null).shareHandler = shareListener;
                    }
                }

                @Override
                protected final String getShareContent(ShareInfo shareInfo) {
                    // The shared content is a URL built from the shared id in the loaded info.
                    return HostConfig.getShareUrl(shareInfo.getSharedId());
                }
            };
        }
        return shareAgent;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.lotterycard_apply_browse;
    }

    /**
     * Initialised with the activity. Each channel forwards to the same lazily built agent with
     * this activity as context. Text and link shares pass the extra and channel strings through
     * unchanged.
     */
    ShareCallback shareListener = new ShareCallback() {
        @Override
        public final void onShareToChat() {
            getShareAgent().shareToChat(LotterycardApplyActivity.this);
        }

        @Override
        public final void onShareToMoments() {
            getShareAgent().shareToMoments(LotterycardApplyActivity.this);
        }

        @Override
        public final void onShareText(String extra, String channel) {
            getShareAgent().shareText(LotterycardApplyActivity.this, extra, channel);
        }

        @Override
        public final void onShareLink(String extra, String channel) {
            getShareAgent().shareLink(LotterycardApplyActivity.this, extra, channel);
        }
    };
}
