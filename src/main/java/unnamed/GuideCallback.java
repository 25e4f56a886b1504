package unnamed;

/**
 * Told when the user leaves a guide page by its button; remindNextTime is the page's "don't show
 * again" choice.
 */
public interface GuideCallback {
    void onGuideResult(boolean remindNextTime);
}
