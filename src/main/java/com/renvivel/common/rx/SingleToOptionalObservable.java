/*
 * Turns a Single into a one-item Observable: success gives a present Optional and any error gives
 * an absent one, so the error never reaches downstream.
 */
package com.renvivel.common.rx;

import com.google.common.base.Optional;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

final class SingleToOptionalObservable<T> implements Function<Single<T>, Observable<Optional<T>>>
{
    @Override
    public Observable<Optional<T>> apply(Single<T> single)
    {
        return single.toObservable()
                .map(new PresentOptionalFunction<T>())
                .onErrorReturn(new AbsentOptionalFunction<T>());
    }
}
