package com.renvivel.common.rx;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.Objects;

public final class SingleObservers
{
    /**
     * The null check fails fast here instead of when a value arrives; any error goes to
     * ErrorConsumers.logError.
     */
    public static <T> ConsumerSingleObserver<T> onSuccess(Consumer<? super T> onSuccess)
    {
        return new ConsumerSingleObserver<>(Objects.requireNonNull(onSuccess, "onSuccess can't be null"), ErrorConsumers.logError);
    }
}
