package unnamed;

/**
 * Where an episode's comments are posted.
 */
public class UrlHelper {

    public static String buildEpisodeUrl(int episodeId) {
        return ApiUrl.episodeUrl(episodeId) + "/comments";
    }
}
