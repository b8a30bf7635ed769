/*
 * A callback that does nothing on success or finish and logs each failure with its throwable under
 * the "DefaultFutureCallback" tag.
 */
package com.renvivel.common.guava;

import com.renvivel.common.utility.Log;

public class DefaultFutureCallback<V> implements FinishAwareCallback<V> {

    @Override
    public void onSuccess(V result) {

    }

    @Override
    public void onFailure(Throwable t) {
        Log.e("DefaultFutureCallback", "onFailure", t);
    }

    @Override
    public void onFinish() {

    }
}
