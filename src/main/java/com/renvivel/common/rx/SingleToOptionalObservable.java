package com.renvivel.common.rx;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SingleToOptionalObservable<T> implements Function<Single<T>, Observable<Optional<T>>>
{
    @Override
    public Observable<Optional<T>> apply(Single<T> single)
    {
        // Any error becomes a single absent Optional, so the returned observable completes instead
        // of failing.
        return single.toObservable()
                .map(new PresentOptionalFunction<T>())
                .onErrorReturn(new AbsentOptionalFunction<T>());
    }
}
