/*
 * Fetches a live room's strokes for one keynote page from the stroke list URL. The query names the
 * type, room, keynote, page index and stroke id. The reply text reaches decodeResponse, which
 * reads its "datas" member into a List of Stroke with the shared Gson.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.vallenix.truman.data.Stroke;

import java.util.List;

import okhttp3.HttpUrl;

/**
 * Loads the strokes drawn on a keynote page of a live room after a stroke id; onSuccess gets the
 * List of Stroke.
 */
public class StrokeLoadTask extends TextResponseApi {
    public StrokeLoadTask(final int type, final int roomId, final int keynoteId, final int pageIndex, final long strokeId) {
        super(ApiUrl.strokeListUrl(), new ApiForm() {
            @Override
            public void addTo(HttpUrl.Builder url) {
                // Each number goes in as its decimal string, so pageIndex 3 becomes pageIndex=3.
                url.addQueryParameter("type", String.valueOf(type))
                        .addQueryParameter("roomId", String.valueOf(roomId))
                        .addQueryParameter("keynoteId", String.valueOf(keynoteId))
                        .addQueryParameter("pageIndex", String.valueOf(pageIndex))
                        .addQueryParameter("strokeId", String.valueOf(strokeId));
            }
        });
    }

    @Override
    protected Object decodeResponse(String response) throws DecodeResponseException {
        try {
            JsonObject reply = JsonMapper.getGson().fromJson(response, JsonObject.class);
            // A missing "datas" member makes reply.get return null, and Gson turns a null tree
            // into null, so the result can be null rather than an empty list.
            return JsonMapper.getGson().fromJson(reply.get("datas"), new TypeToken<List<Stroke>>() { }.getType());
        } catch (RuntimeException e) {
            // Any parse failure becomes one DecodeResponseException tagged "strokes". This
            // includes a reply that is not an object and an empty reply that leaves reply null.
            throw new DecodeResponseException("strokes", e);
        }
    }
}
