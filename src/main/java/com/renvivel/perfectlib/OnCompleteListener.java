package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/** Told on the main thread when a task ends. */
@Keep
@KeepPublicClassMembers
public interface OnCompleteListener {
    void onComplete(PerfectTask<Object> task);
}
