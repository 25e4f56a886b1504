/*
 * Throttles incoming video frames and writes them as JPEG files for one session on a background
 * thread, then hands the session off for upload. offerFrame runs on the caller's thread and fills
 * a queue that SaveThread shares, drains and saves from. The gap between accepted frames grows as
 * more are saved, so long sessions write snapshots less often.
 */
package unnamed;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.vallenix.android.module.zixi.playback.snapshot.SnapshotUploadUtils;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.truman.common.data.RGBData;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SnapshotSaver {

    public LinkedBlockingQueue<RGBData> frameQueue = new LinkedBlockingQueue<>();
    public long sessionId;
    public long lastFrameTime;
    public final long saveIntervalMillis = TimeUnit.SECONDS.toMillis(1);
    public long currentIntervalMillis = saveIntervalMillis;
    public int frameCount;

    public SaveThread saveThread;
    public boolean running;

    public SnapshotSaver(long sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Polls the shared queue without blocking, so an empty queue returns null and the loop tries
     * again. Each frame is written to a path built from the session id, the current time and its
     * rotation. stopped is volatile, so a requestStop from another thread ends the loop.
     */
    public static class SaveThread extends Thread {

        public volatile boolean stopped = false;
        public long sessionId;

        public LinkedBlockingQueue<RGBData> frameQueue;

        public SaveThread(long sessionId, LinkedBlockingQueue<RGBData> frameQueue) {
            super(String.format("SnapshotSaveThread-%s-%s", sessionId, System.currentTimeMillis()));
            this.sessionId = sessionId;
            this.frameQueue = frameQueue;
        }

        public void requestStop() {
            stopped = true;
        }

        @Override
        public void run() {
            super.run();
            while (!stopped) {
                try {
                    RGBData data = frameQueue.poll();
                    // Checking again after the poll means a frame taken after a stop request is
                    // never written.
                    if (stopped) {
                        break;
                    }
                    if (data == null) {
                        continue;
                    }
                    String path = FrameUtils.getFramePath(sessionId, System.currentTimeMillis(), data.rotation);
                    ImageUtils.save(data.bitmap, path, Bitmap.CompressFormat.JPEG, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void offerFrame(RGBData data) {
        if (data == null || data.bitmap == null || data.bitmap.isRecycled()) {
            return;
        }
        // The first valid frame only starts the clock and is not queued.
        if (lastFrameTime <= 0) {
            lastFrameTime = System.currentTimeMillis();
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (lastFrameTime > 0 && (currentTime - lastFrameTime < currentIntervalMillis)) {
            return;
        }
        // 当接收以下太快时,丢掉一些数据
        try {
            frameQueue.put(data);

        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }

        lastFrameTime = currentTime;
        frameCount++;

        // Once past 300, the counter is refreshed from the session's frame directory through
        // FrameUtils.
        if (frameCount > 300) {
            frameCount = FrameUtils.countFrames(FrameUtils.getFrameDir(sessionId), 100);
        }

        // The interval is (max(1, frameCount/100) + 1) seconds: 50 frames give 2s and 250 give 3s.
        // After the first save, accepted frames are therefore at least 2s apart.
        currentIntervalMillis = (Math.max(1, frameCount / 100) + 1) * saveIntervalMillis;
    }

    /**
     * Any earlier worker is stopped and the queue cleared before a new thread starts on the same
     * queue.
     */
    public void startSaving() {

        stopSaving();

        frameQueue.clear();
        saveThread = new SaveThread(sessionId, frameQueue);
        saveThread.start();
        running = true;
    }


    /**
     * Does not wait for the thread to finish; it exits at its next loop check.
     */
    public void stopSaving() {
        if (saveThread != null) {
            saveThread.requestStop();
            saveThread = null;
        }
        running = false;
    }

    public void stopAndUpload(SnapshotUploadUtils.UploadCallback dataProvider) {
        stopSaving();
        SnapshotUploadUtils.upload(sessionId, dataProvider);
    }

    public void stopAndUploadObserved(SnapshotUploadUtils.UploadCallback dataProvider, RspObserver<Boolean> observer) {
        stopSaving();
        SnapshotUploadUtils.uploadWithObserver(sessionId, dataProvider, observer, true);
    }
}
