/*
 * Holds a shared raw Consumer that logs each Throwable it receives.
 */
package com.renvivel.common.rx;

import io.reactivex.functions.Consumer;

public final class ErrorConsumers
{
    public static final Consumer logError = new LogErrorConsumer();
}
