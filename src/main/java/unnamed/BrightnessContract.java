package unnamed;

/**
 * The player's screen brightness: a presenter that sets it and the view that shows it.
 */
public interface BrightnessContract {
    interface Listener {
        void showBrightness(int brightness, int max);
    }

    interface Presenter {
        void setBrightness(int brightness, boolean applyToWindow, boolean finished);

        Listener getView();

        void setView(Listener view);
    }
}
