package unnamed;

/**
 * A study room screen as its presenter drives it while the lesson loads and the class runs.
 */
public interface RoomView {
    void showLoading();

    void hideLoading();

    void onEnterRoomError(Throwable throwable);

    void onLiveError(int code);

    void onEndClass();
}
