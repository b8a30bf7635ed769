// Stand-in for the marketing SDK's shared-state status.
package com.adobe.marketing.mobile;

public enum SharedStateStatus {
    SET, PENDING, NONE
}
