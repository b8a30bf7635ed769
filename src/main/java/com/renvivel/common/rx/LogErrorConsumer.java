/*
 * Logs each Throwable at error level under the tag ErrorConsumers with the message onError.
 */
package com.renvivel.common.rx;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

final class LogErrorConsumer implements Consumer<Throwable>
{
    @Override
    public final void accept(Throwable e)
    {
        Log.e("ErrorConsumers", "onError", e);
    }
}
