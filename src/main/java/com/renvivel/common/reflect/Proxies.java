package com.renvivel.common.reflect;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.google.common.base.Preconditions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

@Instrumented
public final class Proxies
{
    /**
     * Creates a {@link java.lang.reflect.Proxy} object that will dispatch any {@link Throwable}s thrown
     * by the implementation object to {@link com.renvivel.common.concurrent.Threads#dispatchUncaughtException}
     * both reporting it and providing a single method for a hook to catch them.
     */
    @SuppressWarnings("unchecked")
    public static <T> T dispatchUncaughtException(Class<T> iface, Object impl)
    {
        Preconditions.checkNotNull(iface);
        Preconditions.checkNotNull(impl);

        InvocationHandler handler = ForwardingInvocationHandler.create(impl);

        Preconditions.checkNotNull(handler);
        // Proxy.newProxyInstance accepts only interfaces.
        Preconditions.checkArgument(iface.isInterface(), "%s is not an interface", iface);

        // impl must be an instance of iface. Each call passes the interface Method to
        // method.invoke on impl, which rejects any other target.
        return iface.cast(Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, handler));
    }
}
