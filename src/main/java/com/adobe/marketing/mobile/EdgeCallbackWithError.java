/*
 * Extends EdgeCallback with an onError notification that carries no error details.
 */
package com.adobe.marketing.mobile;

public interface EdgeCallbackWithError extends EdgeCallback {
    void onError();
}
