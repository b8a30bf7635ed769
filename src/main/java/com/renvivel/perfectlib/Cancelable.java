package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * Handed back by the library's long-running calls: cancel() stops the work, isCanceled() tells whether it
 * was stopped.
 */
@Keep
@KeepPublicClassMembers
public interface Cancelable {
    void cancel();

    boolean isCanceled();
}
