/*
 * Keeps one lazily created TextView over the activity's content, filled from the advert for the
 * current card. Its visibility follows the resume state that onResume and onPause track. setCard
 * and updateCard pick the card, show fills in the text and the link, and onPause and onDestroy
 * hide the label.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.home.tiku.cardloader.Card;

/**
 * The floating advert of the question-bank home: a tappable label at the screen's right edge that
 * opens the advert's link; it shows only while the home is resumed.
 */
public class HomeHelper implements AdvertController {
    private final FbActivity activity;
    private Card card;
    private TextView floatView;
    private boolean resumed;

    public HomeHelper(FbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setCard(Card card) {
        this.card = card;
    }

    public void updateCard(Card card) {
        setCard(card);
    }

    @Override
    public void show(Card card, AdvertManager.Advert advert) {
        // A reference comparison: an advert that arrives for a card that is no longer the current
        // one is dropped.
        if (card != this.card || advert == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Created once and reused afterwards, so repeated shows do not stack labels on the screen.
        if (floatView == null) {
            floatView = new TextView(activity);
            floatView.setBackgroundColor(0xFF3C7CFC);
            floatView.setTextColor(0xFFFFFFFF);
            floatView.setPadding(24, 16, 24, 16);
            activity.addContentView(floatView, new android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.END));
        }
        floatView.setText(advert.title);
        floatView.setOnClickListener(v -> Router.getInstance().open(activity, advert.url));
        // A show that comes before onResume leaves the label gone. onResume does not reveal it, so
        // it appears only at the next show.
        floatView.setVisibility(resumed ? View.VISIBLE : View.GONE);
    }

    public void hideFloatView() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
        hideFloatView();
    }

    public void onDestroy() {
        hideFloatView();
        // Only the reference is dropped; the hidden view stays in the layout, and a later show
        // adds a new label.
        floatView = null;
    }
}
