package unnamed;

/**
 * Told the position of the item newly checked in a single-choice list.
 */
public interface OnChoiceChangedListener {
    void onChoiceChanged(int position);
}
