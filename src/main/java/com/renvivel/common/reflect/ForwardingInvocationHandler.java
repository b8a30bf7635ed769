/*
 * Invocation handler behind the proxies that Proxies builds: it calls the same method on the
 * target object. When that call throws, the exception is logged, passed to
 * Threads.dispatchUncaughtException and then rethrown to the proxy's caller.
 */
package com.renvivel.common.reflect;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.renvivel.common.concurrent.Threads;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards method calls to a delegate's matching methods, catches exceptions
 * and dispatches them to uncaught exception handlers.
 */
final class ForwardingInvocationHandler implements InvocationHandler
{
    private final Object target;

    private ForwardingInvocationHandler(Object target)
    {
        this.target = target;
    }

    public static InvocationHandler create(Object target)
    {
        return new ForwardingInvocationHandler(target);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
        try
        {
            return method.invoke(target, args);
        }
        catch (InvocationTargetException e)
        {
            // InvocationTargetException wraps whatever the target threw; it is unwrapped so the
            // caller and the handlers see the original exception.
            Throwable exception = e.getCause();
            if (exception == null)
            {
                exception = e;
            }
            LogInstrumentation.e("Proxies", "UncaughtException", exception);
            Threads.dispatchUncaughtException(exception);
            throw exception;
        }
        catch (Throwable e)
        {
            LogInstrumentation.e("Proxies", "UncaughtException", e);
            Threads.dispatchUncaughtException(e);
            throw e;
        }
    }
}
