package unnamed;

/**
 * Settings the server hands the app; none is fetched here, so the hot-sale delays are 0.
 */
public class ServerConfigManager {
    private static final ServerConfigManager INSTANCE = new ServerConfigManager();
    public ServerConfig serverConfig;

    public static ServerConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The longest random wait (s) before paying for a hot-sale lecture.
     */
    public int getHotSaleDelay() {
        return serverConfig == null ? 0 : serverConfig.getParams().getHotSaleDelay();
    }

    public static class ServerConfig {
        private Params params = new Params();

        public Params getParams() {
            return params;
        }
    }

    public static class Params {
        private int hotSaleDelay;
        private int hotSaleFailDelay;

        public int getHotSaleDelay() {
            return hotSaleDelay;
        }

        public int getHotSaleFailDelay() {
            return hotSaleFailDelay;
        }
    }
}
