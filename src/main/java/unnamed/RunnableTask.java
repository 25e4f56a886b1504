/*
 * Wraps a Runnable as a timed task for a TaskQueue. Running it executes the runnable and then
 * tells the queue it has finished.
 */
package unnamed;

public final class RunnableTask extends TimedTask {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long time, TaskQueue queue) {
        super(time, queue);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            // In finally so the queue learns the task ended even when the runnable throws.
            queue.afterTask();
        }
    }

    @Override
    public String toString() {
        return "Task[" + DebugStrings.classSimpleName(runnable) + '@' + DebugStrings.hexAddress(runnable) + ", " + time + ", " + queue + ']';
    }
}
