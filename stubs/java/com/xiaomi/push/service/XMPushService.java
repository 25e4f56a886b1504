// Stand-in for the Xiaomi push SDK's service (com.xiaomi.push.service), which is not on Maven
// Central: it connects to no push server; it only runs the jobs handed to it, in order, on its
// own thread.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

public class XMPushService extends Service {

    private HandlerThread thread;
    private Handler handler;

    /**
     * A job of the service; its id tells jobs of one kind apart.
     */
    public abstract static class j {
        public final int id;

        public j(int id) {
            this.id = id;
        }

        /** What the job is doing, for the log. */
        public abstract String a_5();

        /** Does the job's work. */
        public abstract void a();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        thread = new HandlerThread("XMPushService");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Runs the job on the service's thread.
     */
    public void a(j job) {
        handler.post(job::a);
    }

    @Override
    public void onDestroy() {
        thread.quitSafely();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
