package unnamed;

/**
 * Updating the app: its download page on the server ("/m/{product}?download") is opened in the
 * browser.
 */
public class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void startUpdate() {
        AppUtils.openUrl(AppRuntime.getContext(), HostConfig.getBaseUrl() + "/m/" + UniConfig.getInstance().getProductInfo().getPrefix() + "?download");
    }
}
