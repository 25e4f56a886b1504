package unnamed;

import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.uni.data.Keypoint;

import java.util.List;

/**
 * Shows a question-bank card's keypoints in its list.
 */
public interface HomeCardPresenter {
    void showKeyPoints(List<Keypoint> keyPoints, Card card, int level, float scrollTop);
}
