/*
 * Loads a province, city and county tree from a raw JSON resource into one flat static list on
 * first use, and answers every lookup by scanning that list. Each entry records its level (1
 * province, 2 city, 3 county) and its parent's id, which is how children are found.
 */
package unnamed;

import com.vallenix.android.uni.storage.table.Place;
import com.vallenix.android.zhaojiao.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The provinces, cities and counties of the address picker, read once from res/raw/places.json
 * (each place: id, name and its children).
 */
public class PlaceManager {
    private static final PlaceManager INSTANCE = new PlaceManager();
    private static List<Place> places;

    public static PlaceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized on the class, so concurrent first calls parse the file once.
     */
    private static synchronized List<Place> places() {
        if (places == null) {
            places = new ArrayList<>();
            try (InputStream in = AppRuntime.getContext().getResources().openRawResource(R.raw.places);
                 Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                add(new JSONArray(scanner.next()), 1, 0);
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the places", e);
            }
        }
        return places;
    }

    /**
     * Depth-first: each place is added before its children, which get its id as parent. A province
     * 11 holding city 1101 gives (11, level 1, parent 0) then (1101, level 2, parent 11). A
     * childless place yields null from optJSONArray, which ends the loop.
     */
    private static void add(JSONArray list, int level, int parentId) throws org.json.JSONException {
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            places.add(new Place(item.getInt("id"), item.getString("name"), level, parentId));
            add(item.optJSONArray("children"), level + 1, item.getInt("id"));
        }
    }

    private static List<Place> children(int level, int parentId) {
        List<Place> result = new ArrayList<>();
        for (Place place : places()) {
            // A negative parentId matches any parent, as getProvinces uses.
            if (place.getLevel() == level && (parentId < 0 || place.getParentId() == parentId)) {
                result.add(place);
            }
        }
        return result;
    }

    public static List<Place> getProvinces() {
        return children(1, -1);
    }

    public static List<Place> getCities(int provinceId) {
        return children(2, provinceId);
    }

    public static List<Place> getCounties(int cityId) {
        return children(3, cityId);
    }

    /**
     * The first place of that level with that name, or null.
     */
    public static Place findPlace(int level, String name) {
        for (Place place : places()) {
            if (place.getLevel() == level && place.getName().equals(name)) {
                return place;
            }
        }
        return null;
    }
}
