package com.quavitro.conversation.sdk.controller.transaction;

import com.quavitro.conversation.sdk.model.transaction.Transaction;

/**
 * Controller used to manage SDK's transaction feature.
 */
public interface TransactionController {

    /**
     * Registers a transaction
     *
     * @param transaction transaction to be registered
     */
    void register(final Transaction transaction);

}
