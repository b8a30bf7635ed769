/*
 * Bridges a future callback to a Single emitter: success emits the value, and failure goes to
 * tryOnError.
 */
package com.renvivel.common.rx;

import com.renvivel.common.guava.DefaultFutureCallback;
import io.reactivex.SingleEmitter;

final class FutureCallbackEmitter extends DefaultFutureCallback
{
    private SingleEmitter emitter;

    FutureCallbackEmitter(SingleEmitter emitter)
    {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object o)
    {
        emitter.onSuccess(o);
    }

    @Override
    public void onFailure(Throwable t)
    {
        // tryOnError drops the error without reporting it when the Single is already disposed.
        emitter.tryOnError(t);
    }
}
