/*
 * Runs network work on one shared thread pool. Download tasks go straight to the executor. Request
 * tasks run only after the future that the FutureFactory builds from initHandler succeeds.
 * requestRx wraps that chain as an RxJava Single that reports the underlying cause of an
 * ExecutionException, optionally subscribing on a given scheduler. DebugLog writes only when
 * request-scheduling debugging is on.
 */
package com.renvivel.common.network;

import com.renvivel.common.concurrent.ThreadFactoryBuilder;
import com.renvivel.common.guava.FluentFuture;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DebugConfig;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class NetworkTaskManager
{
    public static interface InitRequestHandler
    {

        public abstract ListenableFuture initFuture(RequestTask requesttask);
    }

    static final class DebugLog
    {

        public static int d(String tag, String msg)
        {
            // Returns 0 when this logging is off, otherwise Log.d's result.
            if (DebugConfig.instance.requestScheduling)
                return Log.d(tag, msg);
            else
                return 0;
        }
    }

    public static enum TaskPriority
    {
        LOW,NORMAL,HIGH;
    }


    private static final int CORE_POOL_SIZE;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final TimeUnit KEEP_ALIVE_UNIT;
    private static final int MAX_POOL_SIZE;
    final TaskExecutor executor;
    /**
     * Handed to the FutureFactory; given a RequestTask, it submits the task to the pool and
     * returns that task's future.
     */
    private final InitRequestHandler initHandler = new InitRequestHandler() {
        @Override
        public final ListenableFuture initFuture(RequestTask requesttask)
        {
            NetworkTaskManager.DebugLog.d("NetworkTaskManager", "[initFuture] start");
            executor.execute(requesttask);
            NetworkTaskManager.DebugLog.d("NetworkTaskManager", "[initFuture] task executed");
            ListenableFuture listenablefuture = requesttask.getFuture();
            NetworkTaskManager.DebugLog.d("NetworkTaskManager", "[initFuture] end");
            return listenablefuture;
        }
    };
    private final FutureFactory requestDispatcher;

    public NetworkTaskManager(FutureFactory futurefactory)
    {
        // On a 4-core device this gives 8 core and 8 maximum threads, a 30-second keep-alive and a
        // priority argument of 0.
        this(CORE_POOL_SIZE, MAX_POOL_SIZE, 30L, KEEP_ALIVE_UNIT, futurefactory, 0);
    }

    public NetworkTaskManager(int i, int j, long l, TimeUnit timeunit, FutureFactory futurefactory, int k)
    {
        // Threads are named from "NetworkTaskManager" plus a counter.
        executor = TaskExecutor.create(i, j, l, timeunit, (new ThreadFactoryBuilder()).withNameAndCounter("NetworkTaskManager").withPriority(k).build());
        requestDispatcher = Objects.requireNonNull(futurefactory);
    }

    public final ListenableFuture downloadFuture(DownloadTask downloadtask)
    {
        executor.execute(downloadtask);
        // Queues the task and returns its future without waiting.
        return downloadtask.getFuture();
    }

    public final ListenableFuture init()
    {
        // Each call builds a new future through the factory.
        return requestDispatcher.createFuture(initHandler);
    }

    // Runs the task after initialization and unwraps ExecutionException causes
    public final Single requestRx(final RequestTask requestTask, Scheduler scheduler)
    {
        DebugLog.d("NetworkTaskManager", "[requestRx] start");
        DebugLog.d("NetworkTaskManager", "[requestFuture] start");
        ListenableFuture listenablefuture = requestDispatcher.createFuture(initHandler);
        DebugLog.d("NetworkTaskManager", "[requestFuture] chain future");
        // transformAsync runs the request only if the init future succeeds; a failed init fails
        // the chain without running the task.
        FluentFuture fluentfuture = FluentFuture.from(listenablefuture).transformAsync(new AsyncFunction() {
            @Override
            public final ListenableFuture apply(Object obj)
            {
                DebugLog.d("NetworkTaskManager", "[requestFuture] transformAsync start");
                executor.execute(requestTask);
                DebugLog.d("NetworkTaskManager", "[requestFuture] task executed");
                obj = requestTask.getFuture();
                DebugLog.d("NetworkTaskManager", "[requestFuture] transformAsync end");
                return ((ListenableFuture) (obj));
            }

        });
        DebugLog.d("NetworkTaskManager", "[requestFuture] end");
        DebugLog.d("NetworkTaskManager", "[requestRx] fromFuture");
        Single single = Single.fromFuture(fluentfuture).onErrorResumeNext(new Function<Throwable, SingleSource>() {
            @Override
            public final SingleSource apply(Throwable throwable)
            {
                // Single.fromFuture wraps a failed future's error in ExecutionException; this
                // unwraps it so subscribers see the original cause, or the wrapper when it has no
                // cause.
                if (throwable instanceof ExecutionException)
                {
                    Throwable cause = throwable.getCause();
                    if (cause != null)
                        return Single.error(cause);
                }
                return Single.error(throwable);
            }

        });
        DebugLog.d("NetworkTaskManager", "[requestRx] end");
        // Without a scheduler, fromFuture blocks the subscribing thread until the future
        // completes.
        if (scheduler != null)
            single = single.subscribeOn(scheduler);
        return single;
    }

    static
    {
        // Shifting left by one doubles the count: 4 processors give 8 threads.
        CORE_POOL_SIZE = CPU_COUNT << 1;
        MAX_POOL_SIZE = CORE_POOL_SIZE;
        KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    }
}
