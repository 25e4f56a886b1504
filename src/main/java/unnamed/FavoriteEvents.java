package unnamed;

import android.content.Context;
import android.content.Intent;

/** Tells the app's screens that a question was added to or taken from the favourites. */
public final class FavoriteEvents {
    public static final String ACTION = "com.vallenix.android.question.favorite.changed";

    private FavoriteEvents() {
    }

    public static void notifyChanged(Context context, boolean favorite, long questionId) {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra("favorite", favorite).putExtra("question.id", questionId));
    }
}
