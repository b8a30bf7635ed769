package com.quavitro.conversation.sdk.controller.transaction;

/**
 * SDK-side transaction controller, extending {@link TransactionController}.
 */
public interface TransactionSDKController extends TransactionController {
}
