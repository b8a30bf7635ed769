/*
 * Error-recovery function that maps any Throwable to Optional.absent(), discarding the error.
 */
package com.renvivel.common.rx;

import com.google.common.base.Optional;
import io.reactivex.functions.Function;

final class AbsentOptionalFunction<T> implements Function<Throwable, Optional<T>>
{
    @Override
    public Optional<T> apply(Throwable throwable)
    {
        return Optional.absent();
    }
}
