// Stand-in for the marketing SDK's Edge internal that gives access to the latest identity map
// (through the Edge extension's api).
package com.adobe.marketing.mobile;

public final class EdgeIdentityMapProvider {
    public final EdgeExtension extension;

    public EdgeIdentityMapProvider(EdgeExtension extension) {
        this.extension = extension;
    }
}
