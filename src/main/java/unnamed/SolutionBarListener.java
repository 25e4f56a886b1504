package unnamed;

/**
 * A solution bar delegate that also hears the answer card (sheet), scratch (draft), remove
 * (delete) and time buttons under those names; the time button does nothing on solution screens.
 */
public abstract class SolutionBarListener extends SolutionBarDelegate {
    @Override
    public void onAnswerCard() {
        onSheetClick();
    }

    @Override
    public void onScratch() {
        onDraftClick();
    }

    @Override
    public void onRemove() {
        onDeleteClick();
    }

    @Override
    public void onTime() {
        onNoAction();
    }

    public void onSheetClick() {
    }

    public void onDraftClick() {
    }

    public void onDeleteClick() {
    }

    public void onNoAction() {
    }

    // Buttons of the search solution bar.
    public void onIndexClick(int index) {
    }

    public void onShareClick() {
    }

    public void onVersionChanged(int version) {
    }

    @Override
    public void onMoreClick(int y) {
        onMoreClick();
    }

    public void onMoreClick() {
    }
}
