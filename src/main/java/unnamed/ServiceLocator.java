/*
 * Gets a ServiceApi from the shared ApiClient for the current EnvConfig host.
 */
package unnamed;

public final class ServiceLocator {

    public static ServiceApi getService() {
        return ApiClient.getInstance().create(EnvConfig.getHost(), ServiceApi.class);
    }
}
