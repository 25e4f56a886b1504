package unnamed;

import android.content.Context;

/**
 * Opens the user agreement and the privacy policy, web pages on the API host.
 */
public class AgreementHelper {

    public static void openUserAgreement(Context context) {
        Router.getInstance().open(context, ApiHostProvider.getHost() + "/agreement/user.html");
    }

    public static void openPrivacyPolicy(Context context) {
        Router.getInstance().open(context, ApiHostProvider.getHost() + "/agreement/privacy.html");
    }
}
