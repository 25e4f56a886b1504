package unnamed;

import android.app.Activity;

import com.vallenix.android.zjpk.data.PKQuestionBean;

import java.util.List;

/**
 * Joins a friend room's running PK again, and joins ids into request values.
 */
public final class PkRoomJoiner {

    /** Opens the questions of the room's PK that is being played (pk), for a result. */
    public static void recover(PKQuestionBean pk, Activity activity, int requestCode, long roomId, int creator,
                               String tiCourse, int courseId) {
        if (pk == null) {
            return;
        }
        pk.bizId = String.valueOf(roomId);
        pk.roomCreaterId = creator;
        Router.getInstance().open(activity, new RouteRequest.Builder()
                .path(String.format("/%s/zjpk/question/%s", tiCourse, courseId))
                .addParam("pkQuestionBean", pk)
                .requestCode(requestCode)
                .build());
    }

    public static String join(List<?> values, String separator) {
        StringBuilder text = new StringBuilder();
        for (Object value : values) {
            if (text.length() > 0) {
                text.append(separator);
            }
            text.append(value);
        }
        return text.toString();
    }
}
