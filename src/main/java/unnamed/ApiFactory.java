/*
 * Creates an ApiService from the shared ApiClient, using the environment base URL with a trailing
 * slash added.
 */
package unnamed;

public final class ApiFactory {

    public static ApiService createApi() {
        String baseUrl = EnvConfig.getBaseUrl() + "/";
        return ApiClient.getInstance().createService(baseUrl, ApiService.class);
    }

}
