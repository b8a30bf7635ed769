package com.pelteno.insider;

/** The SDK's holder of its components, under the name its callers use. */
public final class d0 {
    private static final d0 INSTANCE = new d0();

    private final ContentOptimizer contentOptimizer = new ContentOptimizer();

    private d0() {
    }

    public static d0 e() {
        return INSTANCE;
    }

    public ContentOptimizer b() {
        return contentOptimizer;
    }
}
