package unnamed;

/**
 * The player screen as its bars see it: the seek progress shown while a swipe seeks, the video
 * switch, the lock, and how the screen is reported (screen type, play type).
 */
public interface VideoPlayerPresenter {
    void showSeekProgress(long maxPosition, long currentPosition, boolean forward);

    void hideSeekProgress();

    void onVideoSwitch(boolean videoOpened);

    boolean isLocked();

    int getScreenType();

    int getPlayType();
}
