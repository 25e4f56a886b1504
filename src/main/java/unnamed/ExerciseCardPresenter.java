package unnamed;

import com.google.gson.JsonObject;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.treeview.PinnedSectionTreeViewList;

/**
 * The keypoint list of a practice card, which also keeps the card's brief exercise figures and
 * the essay grading constants it was loaded with.
 */
public class ExerciseCardPresenter extends CardBinder {
    public JsonObject briefExerciseInfo;
    public JsonObject essayPdpgConstData;

    public ExerciseCardPresenter(FbActivity activity, Card card, PinnedSectionTreeViewList listView, xse<Boolean> reload) {
        super(activity, card, listView, reload);
    }

    public void setBriefExerciseInfo(JsonObject briefExerciseInfo) {
        this.briefExerciseInfo = briefExerciseInfo;
    }

    public void setEssayPdpgConstData(JsonObject essayPdpgConstData) {
        this.essayPdpgConstData = essayPdpgConstData;
    }
}
