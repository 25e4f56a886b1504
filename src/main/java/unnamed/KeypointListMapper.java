package unnamed;

import android.database.Cursor;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.data.Keypoint;

import java.util.List;

/**
 * A row's JSON column as a list of keypoints.
 */
public class KeypointListMapper implements Mapper<Cursor, List<Keypoint>> {
    @Override
    public List<Keypoint> apply(Cursor cursor) {
        return GsonProvider.gson().fromJson(cursor.getString(0), new TypeToken<List<Keypoint>>() {}.getType());
    }
}
