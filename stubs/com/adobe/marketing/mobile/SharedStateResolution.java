// Stand-in for the marketing SDK's shared-state resolution (the latest state, or the latest one set).
package com.adobe.marketing.mobile;

public enum SharedStateResolution {
    ANY, LAST_SET
}
