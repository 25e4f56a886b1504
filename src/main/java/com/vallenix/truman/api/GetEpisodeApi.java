/*
 * Fetches one Episode by ID and decodes the JSON object into ApiResult; setEpisode lets callers
 * place an Episode built elsewhere. A static table, filled once when the class initialises, maps
 * origin strings to integer codes, and parseFromType reads that table.
 */
package com.vallenix.truman.api;

import com.vallenix.truman.data.DataInfo;
import com.vallenix.truman.data.Episode;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.ApiUrl;
import unnamed.DecodeResponseException;
import unnamed.JsonMapper;
import unnamed.JsonResponseApi;
import unnamed.StringUtil;

public class GetEpisodeApi extends JsonResponseApi
{
    public static class ApiResult extends DataInfo
    {
        private Episode data;

        public Episode getEpisode()
        {
            return data;
        }

        public void setEpisode(Episode episode)
        {
            data = episode;
        }
    }

    public GetEpisodeApi(int episodeId)
    {
        // No form is passed here, unlike the other APIs that pass ApiForm.DEFAULT.
        super(ApiUrl.episodeUrl(episodeId), null);
    }

    @Override
    protected final Object decodeJson(JSONObject responseJson) throws DecodeResponseException
    {
        return (ApiResult) JsonMapper.fromJson(responseJson, ApiResult.class);
    }

    @Override
    protected final String apiName()
    {
        // Uses the simple name as the API name, for example "GetEpisodeApi".
        return GetEpisodeApi.class.getSimpleName();
    }

    // Empty or unknown sources fall back to the code of "from.normal.replay"
    public static int parseFromType(String fromType)
    {
        // containsKey is checked before get, so the unboxing below never meets null. For example,
        // "from.interview.live" gives 3, while null, "" or "from.other" give 2.
        if (StringUtil.Checker.isEmpty(fromType)
            || (!fromCodes.containsKey(fromType)))
        {
            return 2;
        } else
        {
            return fromCodes.get(fromType).intValue();
        }
    }

    /**
     * The field is declared after parseFromType, but the static block below fills it during class
     * initialisation, before any call can run.
     */
    private static HashMap<String, Integer> fromCodes;

    static 
    {
        fromCodes = new HashMap<String, Integer>();
        // Five keys map to codes 1 through 5; only "from.normal.replay" shares its code with the
        // fallback.
        fromCodes.put("from.normal.live", Integer.valueOf(1));
        fromCodes.put("from.normal.replay", Integer.valueOf(2));
        fromCodes.put("from.interview.live", Integer.valueOf(3));
        fromCodes.put("from.interview.replay", Integer.valueOf(4));
        fromCodes.put("from.favorite", Integer.valueOf(5));
    }

}
