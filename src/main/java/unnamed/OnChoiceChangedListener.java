package unnamed;

/**
 * Set on a single-choice list to have it record the checked row.
 */
public interface OnChoiceChangedListener {
}
