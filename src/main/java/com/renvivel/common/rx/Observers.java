package com.renvivel.common.rx;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public final class Observers
{
    /**
     * Returns a new observer on each call that ignores items, completion and subscription, and
     * logs errors through ErrorConsumers.logError.
     */
    public static <T> LambdaObserver<T> nop()
    {
        return new LambdaObserver<>(Functions.emptyConsumer(), ErrorConsumers.logError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
