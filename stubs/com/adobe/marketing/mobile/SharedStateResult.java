// Stand-in for the marketing SDK's shared-state read result.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class SharedStateResult {
    /**
     * The SDK's own class keeps these fields private.
     */
    public final SharedStateStatus status;
    public final Map<String, Object> value;

    public SharedStateResult(SharedStateStatus status, Map<String, Object> value) {
        this.status = status;
        this.value = value;
    }

    public SharedStateStatus getStatus() {
        return status;
    }

    public Map<String, Object> getValue() {
        return value;
    }
}
