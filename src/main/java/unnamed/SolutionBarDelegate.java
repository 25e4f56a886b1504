package unnamed;

/**
 * Gets the button clicks of a solution bar. Each bar event hands on to the click hook of the same
 * button (onBack to onBackClick, onCollect to onCollectChanged to onCollectClick, ...), so a screen
 * overrides the hooks under any of their names; the unused ones do nothing.
 */
public abstract class SolutionBarDelegate implements QuestionBarListener {
    @Override
    public void onBack() {
        onBackClick();
    }

    @Override
    public void onScratch() {
        onScratchClick();
    }

    @Override
    public void onAnswerCard() {
    }

    @Override
    public void onTime() {
        onTimerClick();
    }

    @Override
    public void onMore(int y) {
        onMoreClick(y);
    }

    @Override
    public void onCollect(boolean collect) {
        onCollectChanged(collect);
    }

    @Override
    public void onBrowseProgress(int y) {
        onProgressChanged(y);
    }

    public void onBackClick() {
    }

    public void onScratchClick() {
    }

    public void onTimerClick() {
    }

    public void onMoreClick(int y) {
    }

    public void onCollectChanged(boolean collect) {
        onCollectClick(collect);
    }

    public void onCollectClick(boolean collect) {
    }

    public void onProgressChanged(int y) {
        onPageSeek(y);
    }

    public void onPageSeek(int y) {
    }

    // Buttons the solution bars do not have (yet); screens may still name them.
    public void onSpeakClick() {
    }

    public void onNoteClick() {
    }

    public void onReportClick() {
    }

    public void onFeedbackClick() {
    }
}
