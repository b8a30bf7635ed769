// Stand-in for the marketing SDK's Edge Network extension entry point.
package com.adobe.marketing.mobile;

public final class Edge {
    public static final Class<? extends Extension> EXTENSION = EdgeExtension.class;

    private Edge() {
    }
}
