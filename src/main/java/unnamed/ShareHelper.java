package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a text and its link with another app through the system share sheet (WeChat, whose SDK is
 * not here, is reached the same way).
 */
public class ShareHelper {

    private static void send(String title, String text, String url) {
        Context context = AppRuntime.getContext();
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void shareWithTitle(String title, String text, String url) {
        send(title, text, url);
    }

    public void shareText(String text, String url) {
        send(null, text, url);
    }

    /**
     * shareUrl replaces url when given; imagePath (may be null) is not sent with a text share.
     */
    public void shareLinkPrimary(String text, String url, String shareUrl, String imagePath) {
        send(null, text, shareUrl != null ? shareUrl : url);
    }

    public void shareLinkSecondary(String text, String url, String shareUrl, String imagePath) {
        send(null, text, shareUrl != null ? shareUrl : url);
    }
}
