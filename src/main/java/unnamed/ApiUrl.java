package unnamed;

import android.text.TextUtils;

import java.util.List;

/**
 * The addresses of the lecture API (lectures, episodes, comments, the live room's messages).
 */
public class ApiUrl {
    /**
     * The lecture server; the app's HTTP client sends requests on to the set backend (ApiHostProvider).
     */
    public static final String HOST = "https://lecture.app.example/truman/android";

    public static String episodeUrl(int episodeId) {
        return HOST + "/episodes/" + episodeId;
    }

    public static String episodeCommentListUrl(int episodeId, int offset, int limit) {
        return episodeUrl(episodeId) + "/comments?offset=" + offset + "&limit=" + limit;
    }

    public static String myEpisodeCommentUrl(int episodeId) {
        return episodeUrl(episodeId) + "/comments/mine";
    }

    /**
     * The QQ group and PC code of a lecture.
     */
    public static String episodeQQGroupUrl(int lectureId) {
        return HOST + "/lectures/" + lectureId + "/qq_group";
    }

    public static String episodeKeynoteUrl(int episodeId) {
        return episodeUrl(episodeId) + "/keynote";
    }

    public static String episodeMaterialUrl(String materialKey) {
        return HOST + "/materials/" + materialKey;
    }

    public static String episodeChunksUrl(int lectureId, int episodeId, String source, List<Integer> chunkIds) {
        return HOST + "/lectures/" + lectureId + "/episodes/" + episodeId + "/chunks?source=" + source
                + "&ids=" + TextUtils.join(",", chunkIds);
    }

    public static String episodeAssistantUrl() {
        return HOST + "/episodes/assistant";
    }

    public static String messageListUrl() {
        return HOST + "/messages";
    }

    public static String userInfoListUrl() {
        return HOST + "/users";
    }

    public static String strokeListUrl() {
        return HOST + "/strokes";
    }

    public static String episodeMetaUrl(int episodeId) {
        return HOST + "/episodes/" + episodeId + "/meta";
    }
}
