/*
 * Requests the extract info of one episode of a lecture at a URL built from both ids. The
 * response's data object is decoded into EpisodeExtractInfo.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.truman.data.EpisodeExtractInfo;

/**
 * Whether the user has favoured and tagged an episode of a lecture (syncCall).
 */
public class EpisodeExtractInfoApi extends AbstractApi<ApiForm, EpisodeExtractInfo> {

    public EpisodeExtractInfoApi(int lectureId, int episodeId) {
        super(ApiUrl.HOST + "/lectures/" + lectureId + "/episodes/" + episodeId + "/extract", ApiForm.DEFAULT);
    }

    @Override
    protected EpisodeExtractInfo decodeResponse(String rawData) {
        // The body is parsed once into a JsonObject. Its data member is then turned back into text
        // and parsed again into EpisodeExtractInfo.
        return GsonProvider.fromJson(GsonProvider.gson().fromJson(rawData, com.google.gson.JsonObject.class)
                .getAsJsonObject("data").toString(), EpisodeExtractInfo.class);
    }
}
