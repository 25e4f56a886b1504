package com.vallenix.android.uni.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.vallenix.android.uni.activity.list.ExerciseHistoryActivity;
import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The QR scanner: it shows the camera's preview and leads to its help and its history.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void scannerShowsThePreviewAndOpensItsHelp() {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) capture.findViewById(R.id.capture_preview)).getChildCount());

        capture.findViewById(R.id.checked_left).performClick();
        assertEquals(ScanHelpActivity.class.getName(),
                shadowOf(capture).getNextStartedActivity().getComponent().getClassName());
        // 记录: the exercises done.
        capture.findViewById(R.id.checked_right).performClick();
        assertEquals(ExerciseHistoryActivity.class.getName(),
                shadowOf(capture).getNextStartedActivity().getComponent().getClassName());
    }
}
