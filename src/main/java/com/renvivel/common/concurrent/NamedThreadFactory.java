package com.renvivel.common.concurrent;

import java.util.concurrent.ThreadFactory;

public abstract class NamedThreadFactory implements ThreadFactory {
    public static NamedThreadFactoryImpl withName(String name) {
        NamedThreadFactoryImpl threadFactory = new NamedThreadFactoryImpl();
        threadFactory.threadName = name;
        return threadFactory;
    }

    @Override
    public final Thread newThread(Runnable command) {
        // Every thread from one factory gets the same name, read on each call, with no counter
        // appended.
        return new Thread(command, getThreadName());
    }

    public abstract String getThreadName();
}
