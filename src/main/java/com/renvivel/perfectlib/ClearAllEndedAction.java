/*
 * Stateless RxJava action that logs the end of a clear-all run; get() returns one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Action;

final
class ClearAllEndedAction implements Action {

    private static final ClearAllEndedAction INSTANCE = new ClearAllEndedAction();

    private ClearAllEndedAction() { }

    static Action get() { return INSTANCE; }

    @Override
    public void run() throws Exception {
        Log.d("NailLookHandler", "[clearAll] ended.");
    }
}
