package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;

/**
 * Whether a look kept on this device is up to date with the server (LookHandler's
 * checkNeedToUpdateWithGuids).
 */
@Keep
public enum MakeupItemStatus {
    UPDATED, OUTDATED, NOT_FOUND, NOT_SUPPORTED
}
