// Stand-in for the device's camera video recorder (a device, not rebuilt here): a recording is a
// file that holds when it started and stopped, no picture or sound.
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

public final class VideoRecorder {

    private static final Map<MediaRecorder, String> FILES = new WeakHashMap<>();

    /** Where the named recording goes: the app's files. */
    public static String createFilePath(Context context, String name) {
        return new File(context.getFilesDir(), name + ".mp4").getPath();
    }

    public static MediaRecorder startRecording(Camera camera, SurfaceHolder holder, CamcorderProfile profile, String path) throws IOException {
        write(path, false, "start " + System.currentTimeMillis() + "\n");
        MediaRecorder recorder = new MediaRecorder();
        FILES.put(recorder, path);
        return recorder;
    }

    public static void stopRecording(MediaRecorder recorder) {
        String path = recorder == null ? null : FILES.remove(recorder);
        if (path != null) {
            try {
                write(path, true, "stop " + System.currentTimeMillis() + "\n");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void release(MediaRecorder recorder) {
        FILES.remove(recorder);
        recorder.release();
    }

    private static void write(String path, boolean append, String text) throws IOException {
        try (FileWriter writer = new FileWriter(path, append)) {
            writer.write(text);
        }
    }
}
