/*
 * Runs the background part on a shared cached thread pool and posts its outcome to the main thread
 * through one Handler. The started flag is claimed once, either by the worker before
 * doInBackground or by cancel after it stopped the future, so only one of them posts an outcome.
 * onPreExecute runs on whichever thread calls execute.
 */
package com.vallenix.pdfrender;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task run once on a background thread, with onPreExecute before it and onPostExecute (or
 * onCancelled, once cancel was called) after it on the main thread.
 */
public abstract class AsyncTask<Params, Progress, Result> {
    /**
     * Shared by every task; a cached pool starts a new thread when none is idle, so tasks do not
     * queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public enum Status {
        PENDING, RUNNING, FINISHED
    }

    private volatile Status status = Status.PENDING;
    private volatile boolean cancelled;
    private final AtomicBoolean started = new AtomicBoolean();
    private Future<?> future;

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled() {
    }

    public final Status getStatus() {
        return status;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    /**
     * Stops the task: onPostExecute will not run; mayInterrupt interrupts a running background
     * part.
     */
    public final boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        // Before execute there is no future: only the flag is set, and a later execute still runs
        // onPreExecute, then the worker skips doInBackground and posts onCancelled.
        if (future == null) {
            return true;
        }
        boolean stopped = future.cancel(mayInterrupt);
        // For example, cancel before the worker starts: future.cancel returns true and the flag is
        // still free, so onCancelled is posted here; if the worker already claimed the flag, it
        // posts instead.
        if (stopped && started.compareAndSet(false, true)) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    status = Status.FINISHED;
                    onCancelled();
                }
            });
        }
        return stopped;
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
        if (status != Status.PENDING) {
            throw new IllegalStateException("a task runs only once");
        }
        status = Status.RUNNING;
        onPreExecute();
        future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                // Cancel won the flag and has already posted onCancelled.
                if (!started.compareAndSet(false, true)) {
                    return;
                }
                final Result result = cancelled ? null : doInBackground(params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        status = Status.FINISHED;
                        // Read again on the main thread, so a cancel made while doInBackground ran
                        // still turns the result into onCancelled.
                        if (cancelled) {
                            onCancelled();
                        } else {
                            onPostExecute(result);
                        }
                    }
                });
            }
        });
        return this;
    }
}
