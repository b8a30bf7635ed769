/*
 * Stateless RxJava error consumer that logs a failed clear-all run together with its throwable;
 * get() returns one shared instance, and any argument that is not a Throwable fails the cast.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

final
class ClearAllErrorConsumer implements Consumer {

    private static final ClearAllErrorConsumer INSTANCE = new ClearAllErrorConsumer();

    private ClearAllErrorConsumer() { }

    static Consumer get() { return INSTANCE; }

    @Override
    public void accept(Object o) throws Exception {
        Log.d("NailLookHandler", "[clearAll] failed.", ((Throwable) o));
    }
}
