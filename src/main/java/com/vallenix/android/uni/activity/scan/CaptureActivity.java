/*
 * Scans exercise QR codes with the camera in portrait mode and routes the user to that exercise.
 * onResume opens the camera through CameraManager and attaches a CameraPreview fed by
 * previewCallback and autoFocusCallback. onPause detaches the preview and releases the camera, and
 * the scanning flag stops the autofocus loop. Each frame is rotated, cropped to the on-screen crop
 * view and decoded with ZBar. A hit is parsed as ExerciseQR, checked, and opens either exercise
 * submission or the saved report, while dialog click and cancel broadcasts are handled in
 * onBroadcast, mostly by finishing activities.
 */
package com.vallenix.android.uni.activity.scan;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dtr.zbar.build.ZBarDecoder;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.uni.fragment.dialog.AlertDialogFragment;
import com.vallenix.android.uni.scan.CameraPreview;
import com.vallenix.android.uni.scan.ExerciseQR;
import com.vallenix.android.zhaojiao.R;

import java.io.IOException;
import java.lang.reflect.Field;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.BroadcastFilter;
import unnamed.CameraManager;
import unnamed.CourseManager;
import unnamed.EventLogger;
import unnamed.PauseEvent;
import unnamed.QrFormatException;
import unnamed.StatsLifecycle;
import unnamed.ToastUtil;
import unnamed.UserNotLoggedInException;
import unnamed.UserPrefs;

public class CaptureActivity extends BaseCourseActivity {

    /**
     * Taken from cameraManager in onResume and set back to null in onPause, so it is null while
     * the screen is paused or after the camera failed to open.
     */
    Camera camera;

    CameraManager cameraManager;

    private View scanLineView;
    private FrameLayout previewContainer;
    private CameraPreview cameraPreview;

    Handler handler;
    RelativeLayout container;
    int courseId;
    View cropView;
    Rect cropRect = null;
    /**
     * Cleared in onPause and on a successful decode; autoFocusRunnable checks it, so the focus
     * loop stops.
     */
    boolean scanning = true;

    /**
     * 0 means no empty frame yet, a positive value is the time of the first empty frame in
     * milliseconds, and -1 means the scan-failed dialog was already shown and the timer is off.
     */
    protected long noQrSince = 0;

    /**
     * Forms a loop with autoFocusCallback: each finished focus posts this runnable after 1000 ms,
     * and it starts the next focus unless scanning is false.
     */
    Runnable autoFocusRunnable = new Runnable() {
        @Override
        public final void run() {
            if (!scanning) {
                return;
            }
            camera.autoFocus(autoFocusCallback);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getIntExtra("course_id", 0);
        String courseIdText = "courseId: " + courseId;
        StatsLifecycle.start();
        // A saved value overrides the intent extra, which defaults to 0 when absent.
        if (savedInstanceState != null && savedInstanceState.containsKey("course_id")) {
            courseId = savedInstanceState.getInt("course_id");    // 防止被强制回收导致Activity重新创建courseId为0。
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        handler = new Handler();
        previewContainer = (FrameLayout) findViewById(R.id.capture_preview);
        container = ((RelativeLayout) findViewById(R.id.capture_container));
        cropView = findViewById(R.id.capture_crop_view);
        scanLineView = findViewById(R.id.capture_scan_line);
        findViewById(R.id.checked_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EventLogger.getInstance().logEvent("二维码扫描页", "扫描帮助");
                ActivityNavigator.openScanHelp(CaptureActivity.this);
            }
        });
        findViewById(R.id.checked_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EventLogger.getInstance().logEvent("二维码扫描页", "扫描帮助");
                ActivityNavigator.openScanHistory(CaptureActivity.this, getCourseId(), false);
            }
        });
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("course_id", courseId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scan line fades from opaque to transparent over 500 ms and restarts indefinitely,
        // since a repeat count of -1 means infinite.
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(500L);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(AlphaAnimation.RESTART);
        scanLineView.startAnimation(animation);
        // A fresh manager and camera are opened on every resume because onPause releases the
        // camera.
        cameraManager = new CameraManager(this);
        try {
            cameraManager.open();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(R.string.open_camera_failed);
            finish();
            return;
        }
        camera = cameraManager.camera;
        // Re-armed because onPause or a previous decode set it to false.
        scanning = true;
        cameraPreview = new CameraPreview(this, camera, previewCallback, autoFocusCallback);
        previewContainer.addView(cameraPreview);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview view is detached first, then the frame callback is cleared before
        // stopPreview and release, so previewCallback is unhooked before the camera goes away.
        scanLineView.clearAnimation();
        scanning = false;
        if (cameraPreview != null) {
            cameraPreview.holder.removeCallback(cameraPreview);
            previewContainer.removeView(cameraPreview);
            cameraPreview = null;
        }
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Reads the resource id of status_bar_height from the internal com.android.internal.R$dimen
     * class by reflection and converts it to pixels; any failure is printed and yields 0. It runs
     * once per preview frame.
     */
    final int getStatusBarHeight() {
        @SuppressWarnings("rawtypes")
        Class c;

        Object obj;

        Field field;

        int x;

        int statusBarHeight = 0;

        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

        @Override
        public final void onPreviewFrame(byte[] data, Camera camera) {

            byte[] rotatedData;

            Camera.Size size;

            String result;

            size = camera.getParameters().getPreviewSize();
            // rotate the frame by 90 degrees for the portrait layout
            rotatedData = new byte[data.length];
            // Rotates the luminance plane a quarter turn clockwise: pixel (x, y) of a
            // width-by-height frame lands at row x, column height-1-y. For a 4x2 frame, x=1, y=0
            // goes to index 1*2+2-0-1 = 3, which is row 1, column 1 of the 2-wide result. Only the
            // first width*height bytes are filled; any bytes beyond them stay zero.
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++)
                    rotatedData[x * size.height + size.height - y - 1] = data[x + y * size.width];
            }
            // Width and height are swapped so the decoder sees the rotated buffer's dimensions.
            int tmp = size.width;
            size.width = size.height;
            size.height = tmp;

            // The preview size point is read with y as width and x as height, matching the rotated
            // portrait frame.
            int width = cameraManager.getPreviewSize().y;
            int height = cameraManager.getPreviewSize().x;

            int screenX;
            int screenY;
            int statusBarHight = getStatusBarHeight();
            int[] viewLocation = new int[2];
            cropView.getLocationInWindow(viewLocation);
            screenX = viewLocation[0];
            screenY = viewLocation[1] - statusBarHight;
            int x1;
            int y1;
            int w1;
            int h1;
            w1 = cropView.getWidth();
            h1 = cropView.getHeight();
            // The crop view's window position, less the status bar, is scaled from container
            // pixels to preview pixels with integer division. For a 1080-wide container, a
            // 720-wide preview and a crop view at x=270 that is 540 wide, x1 = 270*720/1080 = 180
            // and w1 = 540*720/1080 = 360.
            x1 = screenX * width / container.getWidth();
            y1 = screenY * height / container.getHeight();
            w1 = w1 * width / container.getWidth();
            h1 = h1 * height / container.getHeight();
            cropRect = new Rect(x1, y1, x1 + w1, y1 + h1);

            ZBarDecoder decoder = new ZBarDecoder();
            result = decoder.decodeCrop(rotatedData, size.width, size.height, cropRect.left, cropRect.top,
                    cropRect.width(), cropRect.height());
            if (!TextUtils.isEmpty(result)) {
                final int loginUserId;
                try {
                    // Without a logged-in user the frame is dropped before scanning stops, so the
                    // next frame is tried again.
                    loginUserId = UserPrefs.getInstance().getUserId();
                } catch (UserNotLoggedInException e) {
                    AppUtils.logException(this, e);
                    return;
                }
                ExerciseQR qr;
                // Scanning and the preview stop before the code is checked, so each early return
                // below leaves the camera stopped with a dialog open.
                scanning = false;
                CaptureActivity.this.camera.setPreviewCallback(null);
                CaptureActivity.this.camera.stopPreview();
                try {
                    qr = ExerciseQR.decodeBase64(result);
                    AppUtils.logDebug(this, "qr = " + qr);
                    // Versions above 2 get the version dialog, whose button click in onBroadcast
                    // finishes every held activity.
                    if (qr.version > 2) {
                        dialogManager.showDialog(ScanQrVersionErrorDialog.class, null);
                        return;
                    }
                    // Course, version, user and exercise ids must all be positive; a zero or
                    // negative one is reported like an unparsable code.
                    boolean correctVersion = qr.courseId > 0 && qr.version > 0 && qr.userId > 0 && qr.exerciseId > 0;
                    if (!correctVersion) {
                        dialogManager.showDialog(ScanQrErrorDialog.class, ScanQrErrorDialog.createArguments(getString(R.string.qr_error_desc_app)));
                        return;
                    }
                    boolean sameUser = qr.userId == loginUserId;
                    boolean courseExists = CourseManager.getInstance().getCourse(qr.courseId) != null;
                    // The user check runs before the course check, so a code from another user
                    // reports the user error even if the course is missing too.
                    if (!sameUser) {
                        dialogManager.showDialog(ScanQrErrorDialog.class, ScanQrErrorDialog.createArguments(getString(R.string.qr_error_desc_user)));
                        return;
                    }
                    if (!courseExists) {
                        dialogManager.showDialog(ScanQrErrorDialog.class, ScanQrErrorDialog.createArguments(getString(R.string.qr_error_desc_course)));
                        return;
                    }
                } catch (QrFormatException e) {
                    AppUtils.logException(this, e);
                    dialogManager.showDialog(ScanQrErrorDialog.class, ScanQrErrorDialog.createArguments(getString(R.string.qr_error_desc_app)));
                    EventLogger.getInstance().logError(e);
                    return;
                }
                ExerciseReport exercise = null;
                try {
                    // A failed lookup is logged and treated like a missing report, so the user is
                    // sent to submission.
                    exercise = getUserConfig().getExerciseReport(qr.courseId, qr.exerciseId);
                } catch (Exception e) {
                    AppUtils.logException(this, e);
                }
                // With no stored report, SubmitExerciseActivity opens for the course with the
                // exercise id as an extra; an existing report opens instead.
                if (exercise == null) {
                    BaseActivity activity = CaptureActivity.this;
                    int theCourseId = qr.courseId;
                    int exerciseId = qr.exerciseId;
                    Intent intent = ActivityNavigator.makeIntent(activity, SubmitExerciseActivity.class, theCourseId);
                    intent.putExtra("exerciseId", exerciseId);
                    ActivityNavigator.startIntent(activity, intent, true);
                } else {
                    ActivityNavigator.openReport(CaptureActivity.this, qr.courseId, qr.exerciseId, false);
                }
                EventLogger.getInstance().setTracking(true);
                return;
            }
            // 不是二维码，打log
            if (noQrSince != -1) {
                long nowM = System.currentTimeMillis();
                // Only the first empty frame stamps the time; once more than 30000 ms have passed
                // since then, the failed dialog is shown once. With a first empty frame at 1000
                // ms, a frame at 31001 ms gives 30001 > 30000 and shows it.
                if (noQrSince == 0) {
                    noQrSince = nowM;
                } else if (nowM - noQrSince > 30 * 1000) {
                    dialogManager.showDialog(ScanFailedDialog.class, null);
                    noQrSince = -1;
                }
            }
            // Runs for every frame that decodes to nothing, including after the failed dialog has
            // been shown.
            EventLogger.getInstance().logError((Throwable) null);
        }

    };

    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public final void onAutoFocus(boolean arg0, Camera arg1) {
            // Reschedules whether or not focusing succeeded.
            handler.postDelayed(autoFocusRunnable, 1000);
        }
    };

    @Override
    public final BroadcastFilter getBroadcastFilter() {
        return super.getBroadcastFilter()
                .addAction("DIALOG_BUTTON_CLICKED", this)
                .addAction("DIALOG_CANCELED", this);
    }

    @Override
    public final void onBroadcast(Intent intent) {
        // A version-dialog click closes every activity in ActivityHolder and then this one; a
        // generic error-dialog click closes this screen; any dialog cancel closes it. A click on
        // ScanFailedDialog matches neither branch, so scanning goes on.
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            PauseEvent pe = new PauseEvent(intent);
            if (pe.isFrom(this, ScanQrVersionErrorDialog.class)) {
                ActivityHolder.getInstance().finishAll();
                finish();
            } else if (pe.isFrom(this, ScanQrErrorDialog.class)) {
                finish();
            }
        } else if (intent.getAction().equals("DIALOG_CANCELED")) {
            finish();
        }
        super.onBroadcast(intent);
    }

    public static class ScanQrVersionErrorDialog extends AlertDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.qr_error_desc_version);
        }

        @Override
        protected final String getPositiveButtonText() {
            return getString(R.string.qr_error_version_upgrade);
        }
    }

    public static class ScanQrErrorDialog extends AlertDialogFragment {
        public static Bundle createArguments(String desc) {
            Bundle bundle = new Bundle();
            // A null or empty description leaves "message" unset, so getMessage returns null.
            if (!TextUtils.isEmpty(desc)) {
                bundle.putString("message", desc);
            }
            return bundle;
        }

        @Override
        protected final String getMessage() {
            return getArguments().getString("message");
        }

        @Override
        protected final String getNegativeButtonText() {
            return null;
        }
    }

    public static class ScanFailedDialog extends AlertDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.tip_scan_qr_failed);
        }

        @Override
        protected final String getPositiveButtonText() {
            return getString(R.string.scan_retry);
        }
    }
}
