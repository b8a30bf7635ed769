/*
 * Stops a manager's thread pool: calls cancelAll on its executor, shuts it down, then waits for it
 * to terminate, rethrowing any failure unchecked.
 */
package com.renvivel.common.network;

import com.renvivel.common.utility.Unchecked;

import java.util.concurrent.TimeUnit;

class ShutdownTask
    implements Runnable
{

    @Override
    public void run()
    {
        manager.executor.cancelAll();
        manager.executor.shutdown();
        try
        {
            // Long.MAX_VALUE seconds means the wait in practice ends only on termination or
            // interruption.
            manager.executor.awaitTermination(0x7fffffffffffffffL, TimeUnit.SECONDS);
            return;
        }
        catch (Throwable throwable)
        {
            throw Unchecked.of(throwable);
        }
    }

    private NetworkTaskManager manager;

    ShutdownTask(NetworkTaskManager manager)
    {
        this.manager = manager;
    }
}
