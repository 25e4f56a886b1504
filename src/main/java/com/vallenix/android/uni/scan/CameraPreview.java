/*
 * The view registers itself as its holder's callback. When the surface is created, the camera is
 * pointed at it. On each size or format change the preview is restarted with the rotation and both
 * callbacks set again.
 */
package com.vallenix.android.uni.scan;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows a camera's preview; each frame goes to the preview callback, and autofocus starts with
 * the preview.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public final SurfaceHolder holder;
    private final Camera camera;
    private final Camera.PreviewCallback previewCallback;
    private final Camera.AutoFocusCallback autoFocusCallback;

    public CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCallback,
                         Camera.AutoFocusCallback autoFocusCallback) {
        super(context);
        this.camera = camera;
        this.previewCallback = previewCallback;
        this.autoFocusCallback = autoFocusCallback;
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // A failure is only logged, and the preview then has no display.
            android.util.Log.w("CameraPreview", "no preview", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface there is nothing to restart the preview on.
        if (holder.getSurface() == null) {
            return;
        }
        // The preview is stopped before its settings change and is started again after.
        camera.stopPreview();
        // Turns the shown image by 90 degrees.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(previewCallback);
        camera.startPreview();
        // Focus is requested once for each surface change, not continuously.
        camera.autoFocus(autoFocusCallback);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
