/*
 * Unwraps a list of Optionals into a new list of the same length and order.
 */
package com.renvivel.common.rx;

import com.google.common.base.Optional;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class UnwrapOptionalsFunction<T> implements Function<List<Optional<T>>, List<T>>
{
    @Override
    public List<T> apply(List<Optional<T>> list)
    {
        List<T> result = new ArrayList<T>();
        for (Optional<T> item : list)
        {
            // An absent Optional becomes null, so each value keeps the same index as its Optional.
            result.add(item.isPresent() ? item.get() : null);
        }
        return result;
    }
}
