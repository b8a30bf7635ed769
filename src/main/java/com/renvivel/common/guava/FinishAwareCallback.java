package com.renvivel.common.guava;

import com.google.common.util.concurrent.FutureCallback;

/**
 * A future callback that is also told when the future finished, after onSuccess or onFailure
 * (see MoreFutures.addCallback).
 */
public interface FinishAwareCallback<V> extends FutureCallback<V> {
    void onFinish();
}
