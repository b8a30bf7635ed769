package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import io.reactivex.functions.BiConsumer;

import java.util.Map;

/**
 * Gathers the files each component download yields (file attribute to file) into one map.
 */
final class MergeMapCollector implements BiConsumer<Map, Object> {
    private static final MergeMapCollector INSTANCE = new MergeMapCollector();

    private MergeMapCollector() { }

    public static BiConsumer<Map, Object> create() {
        return INSTANCE;
    }

    @Override
    public final void accept(Map all, Object files) {
        all.putAll((Map) files);
    }
}
