/*
 * Sends a home_card_show usage event for a card, with its current course prefix, its quiz id and
 * the source given at construction. A null card sends nothing.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.home.tiku.cardloader.Card;

/**
 * Logs that a question-bank card was shown, with its course and quiz.
 */
public class CardReporter {
    private final FbActivity activity;
    private final String source;

    public CardReporter(FbActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    public void report(Card card) {
        if (card != null) {
            EventRecord.create().put("course", card.getCurrentCoursePrefix()).put("quiz", card.getQuizId())
                    .put("source", source).withDefaults().send("home_card_show");
        }
    }
}
