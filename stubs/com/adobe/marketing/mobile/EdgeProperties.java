// Stand-in for the marketing SDK's Edge internal: the properties the Edge extension keeps.
package com.adobe.marketing.mobile;

public final class EdgeProperties {
    private String locationHint;

    public String getLocationHint() {
        return locationHint;
    }

    public void setLocationHint(String locationHint) {
        this.locationHint = locationHint;
    }
}
