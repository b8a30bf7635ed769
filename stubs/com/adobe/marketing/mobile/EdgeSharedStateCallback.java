// Stand-in for the marketing SDK's Edge internal that reads other extensions' shared states
// (through the Edge extension's api).
package com.adobe.marketing.mobile;

public final class EdgeSharedStateCallback {
    public final EdgeExtension extension;

    public EdgeSharedStateCallback(EdgeExtension extension) {
        this.extension = extension;
    }
}
