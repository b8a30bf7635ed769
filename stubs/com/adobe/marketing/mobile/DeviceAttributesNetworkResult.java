// Stand-in for the marketing SDK's Edge internal: how a device attributes response was classified
// (DeviceAttributesNetworkService.classify) and the retry interval it asks for.
package com.adobe.marketing.mobile;

public final class DeviceAttributesNetworkResult {
    public enum Type {
        SUCCESS, RETRY, FAILED
    }

    public final Type type;
    public final Integer httpStatus;
    public final int retryIntervalSeconds;

    public DeviceAttributesNetworkResult(Type type, Integer httpStatus, int retryIntervalSeconds) {
        this.type = type;
        this.httpStatus = httpStatus;
        this.retryIntervalSeconds = retryIntervalSeconds;
    }
}
