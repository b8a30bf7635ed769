/*
 * Names a resource location: either an entry in the app's assets or a plain file path, chosen by
 * the isAssets flag.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.google.common.base.MoreObjects;

import java.util.Objects;

@Keep
@KeepPublicClassMembers
public final class Path {

    public static Path assets(String path) {
        return new Path(true, path);
    }

    public static Path file(String path) {
        return new Path(false, path);
    }

    public final boolean isAssets;
    public final String path;

    /**
     * A null path throws NullPointerException here, so every Path holds a non-null string; an
     * empty string is accepted.
     */
    public Path(boolean isAssets, String path) {
        this.isAssets = isAssets;
        this.path = Objects.requireNonNull(path, "path can't be null");
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("Path");
        helper.add("isAssets", isAssets);
        helper.add("path", path);
        return helper.toString();
    }
}
