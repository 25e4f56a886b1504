package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * What the player's bars show: the play button's state (selected while playing, showing pause), the position as "mm:ss/mm:ss" (hours when
 * there are any) and the speed as "1.25X".
 */
public class BottomBarUi {
    public static class Renderer {
        public static void renderPlayButton(ImageView playView, boolean playing) {
            playView.setSelected(playing);
        }

        public static void renderProgressText(TextView view, int current, int max) {
            view.setText(time(current) + "/" + time(max));
        }

        public static void renderSpeedText(TextView view, float speed) {
            view.setText(String.format(Locale.US, "%sX", speed == (int) speed ? String.valueOf((int) speed) : String.valueOf(speed)));
        }

        public static String time(int seconds) {
            return seconds >= 3600
                    ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                    : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }
    }
}
