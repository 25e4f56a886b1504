/*
 * Static steps of a camera's life: pick an id, open it, start the preview on a surface holder, and
 * release it, which first stops the preview.
 */
package unnamed;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the front camera and shows its preview.
 */
public final class CameraUtils {

    /** The front camera's id; the first camera's (0) when there is none. */
    public static int getCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the first front camera found; with no cameras at all it still returns 0, and
        // opening that id fails.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    public static Camera open(int cameraId) {
        return Camera.open(cameraId);
    }

    public static void startPreview(Camera camera, SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // A failed preview setup is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static void release(Camera camera) {
        camera.stopPreview();
        camera.release();
    }
}
