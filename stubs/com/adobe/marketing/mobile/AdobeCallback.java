// Stand-in for the marketing SDK's (com.adobe.marketing.mobile, not served by Maven Central) result callback.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
