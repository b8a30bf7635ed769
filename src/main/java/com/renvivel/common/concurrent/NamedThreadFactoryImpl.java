package com.renvivel.common.concurrent;

/**
 * The factory NamedThreadFactory.withName returns: every thread gets the given name.
 */
public final class NamedThreadFactoryImpl extends NamedThreadFactory {
    String threadName;

    @Override
    public String getThreadName() {
        return threadName;
    }
}
