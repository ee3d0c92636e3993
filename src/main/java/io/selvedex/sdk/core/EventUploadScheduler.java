/*
 * Runs its upload hook on its own daemon timer thread with a fixed delay; the controller's hook
 * only submits an upload to the controller's executor. startTimer does nothing without a hook or
 * while a task is scheduled, and stopTimer lets a running upload finish.
 */
package io.selvedex.sdk.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Uploads queued events when countInterval events wait, and every timeInterval milliseconds. */
public class EventUploadScheduler {
    public int countInterval = 30;
    public int timeInterval = 60000;
    public Runnable upload;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "selvedex-upload-timer");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> task;

    public synchronized void startTimer() {
        if (task == null && upload != null) {
            // The first run comes one full interval after the start, then each run comes an
            // interval after the previous one ends (60000 ms by default).
            task = timer.scheduleWithFixedDelay(upload, timeInterval, timeInterval, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void stopTimer() {
        if (task != null) task.cancel(false);
        task = null;
    }
}
