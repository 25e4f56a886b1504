package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;

import java.io.IOException;

/**
 * Opens the back camera for a scanning screen and tells its preview size.
 */
public class CameraManager {
    private final Activity activity;
    public Camera camera;

    public CameraManager(Activity activity) {
        this.activity = activity;
    }

    public void open() throws IOException {
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            throw new IOException("camera not available", e);
        }
        if (camera == null) {
            throw new IOException("no camera");
        }
    }

    /**
     * The preview's width and height as x and y.
     */
    public Point getPreviewSize() {
        Camera.Size size = camera.getParameters().getPreviewSize();
        return new Point(size.width, size.height);
    }
}
