/*
 * Callback contract with one method for success and one that receives the failure's Throwable.
 */
package com.quavitro.conversation.sdk.model;

public interface QuaviTroSDKCallback {

    void onSuccess();

    void onFailure(Throwable throwable);
}
