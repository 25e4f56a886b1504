package unnamed;

/**
 * Makes the membership service on the API host.
 */
public final class MemberApiFactory {

    public static MemberApi getApi() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), MemberApi.class);
    }
}
