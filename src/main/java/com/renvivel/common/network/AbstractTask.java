/*
 * Runnable base for network work whose outcome goes into a settable future. run checks for
 * cancellation or pause, calls the subclass's doWork, then sets the future's value or exception.
 * Pausing is cooperative: checkState throws a control-flow exception that run catches to mark the
 * task stopped. The future is left unset, so after resume the same task can run again.
 */
package com.renvivel.common.network;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Objects;

abstract class AbstractTask<Result> implements Runnable {
    private final SettableFuture future = SettableFuture.create();
    private final NetworkTaskManager.TaskPriority priority;
    /**
     * Taken from the monotonic clock, so only differences between two tasks' values carry meaning.
     */
    private final long createdNanos = System.nanoTime();
    private volatile boolean paused;
    private volatile boolean stopped;

    AbstractTask(NetworkTaskManager.TaskPriority taskPriority) {
        Objects.requireNonNull(taskPriority, "priority must not be null");
        this.priority = taskPriority;
    }

    protected abstract Object doWork();

    final boolean fail(final Throwable t) {
        return future.setException(t);
    }

    final NetworkTaskManager.TaskPriority getPriority() {
        return priority;
    }

    /**
     * Subclasses call this between steps. A cancelled future is checked before the pause flag, and
     * either case aborts the work by unwinding up to run.
     */
    final void checkState() {
        if (future.isCancelled()) {
            throw new CancelledException();
        }

        if (paused) {
            throw new PausedException();
        }
    }

    public boolean cancel(boolean interruptIfRunning) {
        return future.cancel(interruptIfRunning);
    }

    final void pause() {
        paused = true;
    }

    final boolean isStopped() {
        return stopped;
    }

    final void resume() {
        paused = false;
        stopped = false;
    }

    final long getCreatedNanos() {
        return createdNanos;
    }

    public ListenableFuture getFuture() {
        return future;
    }

    static class ControlFlowException extends RuntimeException {
        private ControlFlowException() {
        }
    }

    static final class PausedException extends ControlFlowException {
    }

    static final class CancelledException extends ControlFlowException {
    }

    @Override
    public final void run() {
        try {
            checkState();
            final Object result = doWork();
            future.set(result);
        } catch (PausedException paused) {
            // The future stays pending here; isStopped reports that the task quit early instead of
            // finishing.
            stopped = true;
        } catch (Throwable t) {
            // Any other failure, including CancelledException, completes the future exceptionally.
            // On an already-cancelled future, setException returns false and changes nothing.
            future.setException(t);
        }
    }
}
