package unnamed;

import com.vallenix.android.module.home.tiku.cardloader.Card;

/**
 * Shows the advert that belongs to a card of the question-bank home.
 */
public interface AdvertController {
    void setCard(Card card);

    void show(Card card, AdvertManager.Advert advert);
}
