/*
 * Wraps each value in Optional.of, which throws NullPointerException for a null value.
 */
package com.renvivel.common.rx;

import com.google.common.base.Optional;
import io.reactivex.functions.Function;

final class PresentOptionalFunction<T> implements Function<T, Optional<T>>
{
    @Override
    public Optional<T> apply(T value)
    {
        return Optional.of(value);
    }
}
