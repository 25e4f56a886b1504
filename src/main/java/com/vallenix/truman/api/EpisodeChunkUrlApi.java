/*
 * Fetches URLs for chosen chunks of an episode. The constructor folds the lecture ID, episode ID,
 * source and chunk IDs into the request URL. decodeJson maps the already parsed JSON object into
 * an ApiResult whose list holds ChunkData entries, each pairing a chunk ID with a URL. setDatas
 * lets callers replace that list after decoding.
 */
package com.vallenix.truman.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.truman.data.DataInfo;

import java.util.List;

import org.json.JSONObject;

import unnamed.ApiForm;
import unnamed.ApiUrl;
import unnamed.DecodeResponseException;
import unnamed.JsonMapper;
import unnamed.JsonResponseApi;

public final class EpisodeChunkUrlApi extends JsonResponseApi
{
    public class ApiResult extends DataInfo
    {
        private List<ChunkData> datas;

        public List<ChunkData> getDatas()
        {
            return datas;
        }

        public void setDatas(List<ChunkData> inDatas)
        {
            datas = inDatas;
        }
    }

    public class ChunkData extends BaseData
    {
        private String url;

        private int chunkId;

        public int getChunkId()
        {
            return chunkId;
        }

        public String getUrl()
        {
            return url;
        }
    }

    /**
     * All four arguments feed only the URL builder; the form is always ApiForm.DEFAULT.
     */
    public EpisodeChunkUrlApi(int lectureId, int episodeId, String source, List<Integer> chunkIds)
    {
        super(ApiUrl.episodeChunksUrl(lectureId, episodeId, source, chunkIds), ApiForm.DEFAULT);
    }

    @Override
    protected final Object decodeJson(JSONObject responseJson) throws DecodeResponseException
    {
        // This API extends JsonResponseApi, so it receives a JSONObject instead of raw text and
        // passes it to JsonMapper.fromJson.
        return (ApiResult) JsonMapper.fromJson(responseJson, ApiResult.class);
    }
}
