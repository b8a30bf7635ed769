package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import java.util.Objects;

/**
 * A look to apply (a nail or jewelry look of the look handlers), by its GUID.
 */
@Keep
@KeepPublicClassMembers
public final class LookSetting {
    private final String lookGuid;

    public LookSetting(String lookGuid) {
        this.lookGuid = Objects.requireNonNull(lookGuid, "lookGuid can't be null");
    }

    public String getLookGuid() {
        return lookGuid;
    }
}
