package com.quavitro.conversation.sdk.controller.transaction

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.controller.SDKActivationStatusObserver
import com.quavitro.conversation.sdk.model.graphql.GraphQLApi
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.model.transaction.Transaction
import com.quavitro.conversation.sdk.type.Currency
import com.quavitro.conversation.sdk.utils.logger.Logger
import org.json.JSONObject as JsonBuilder
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class TransactionSDKControllerImpl(private val graphQLApi: GraphQLApi) :
    SDKActivationStatusObserver(), TransactionSDKController {

    companion object {
        const val TRANSACTION_QUEUE_KEY = "com.quavitro.conversation.sdk.transactionQueueKey"
        private const val TRANSACTION_QUEUE_MAX = 1000
    }

    // One send at a time, so a send never repeats an entry the one before it has sent.
    private val sendLock = Mutex()

    /**
     * Finds the queue of transactions pending to be sent.
     * If this transaction queue exists and is not empty, sends a maximum of TRANSACTION_QUEUE_MAX
     * graphQL "registerTransaction" mutations.
     */
    internal fun checkAndSend() {
        // A missing queue is treated as empty, so nothing is sent and nothing is written back.
        val queue = PreferencesManager.findSet(TRANSACTION_QUEUE_KEY) ?: mutableSetOf()
        if (queue.isNotEmpty()) {

            // Copied to a list so the coroutine iterates a fixed snapshot while it edits the set.
            // At most TRANSACTION_QUEUE_MAX entries are taken; with 1500 queued, only the first
            // 1000 go out in this pass.
            val toSend = queue.toList().subList(
                    0,
                    if (queue.size > TRANSACTION_QUEUE_MAX) TRANSACTION_QUEUE_MAX else queue.size
            )
            GlobalScope.launch { sendLock.withLock {
                // An entry that an earlier send took out of the stored queue meanwhile is not sent again.
                val stored = PreferencesManager.findSet(TRANSACTION_QUEUE_KEY) ?: mutableSetOf()

                // The queue needs to be modified during the loop. So after leaving it, modified values will be saved.
                toSend.filter { it in stored }.forEach { it ->
                    queue.remove(it)
                    if (graphQLApi.registerTransaction(stringToTransaction(it)) != null) {
                        // Re-adding is capped so the stored set never grows past
                        // TRANSACTION_QUEUE_MAX.
                        if (queue.size < TRANSACTION_QUEUE_MAX) {
                            queue.add(it)
                        }
                    }
                }
                // The set is written back only once, after the whole batch: only the entries sent
                // leave the stored queue, so one registered meanwhile stays.
                synchronized(this@TransactionSDKControllerImpl) {
                    PreferencesManager.put(TRANSACTION_QUEUE_KEY,
                            (PreferencesManager.findSet(TRANSACTION_QUEUE_KEY) ?: mutableSetOf()) - toSend.filter { it !in queue })
                }
            } }
        }
    }

    /**
     * Removes the queue of transactions pending to be sent.
     */
    internal fun clear() {
        PreferencesManager.remove(TRANSACTION_QUEUE_KEY)
    }

    /**
     * Adds a new Transaction to the queue and sends the queue if the SDK is activated.
     */
    override fun register(transaction: Transaction) {
        // The queue is saved before the activation check, so a transaction registered while OFF or
        // ACTIVATING stays stored until a later send.
        synchronized(this) { PreferencesManager.apply {
            val queue = findSet(TRANSACTION_QUEUE_KEY) ?: mutableSetOf()
            // The queue is a set of JSON strings, so two identical transactions collapse into one
            // entry.
            queue.add(transactionToString(transaction))
            put(TRANSACTION_QUEUE_KEY, queue)
        } }

        when (activationStatus) {
            QuaviTroSDK.ActivationStatus.ACTIVATED -> checkAndSend()
            QuaviTroSDK.ActivationStatus.ACTIVATING, QuaviTroSDK.ActivationStatus.OFF, QuaviTroSDK.ActivationStatus.INITIALIZED -> Logger.log(
                    Logger.Level.WARNING,
                    "register: SDK is not activated. Please call QuaviTroSDK.activate() and retry."
            )
        }
    }

    // JSON [String] to [Transaction]
    internal fun stringToTransaction(value: String): Transaction {
        val json = JsonBuilder(value)

        val transactionId = json.getString("id")
        val date =
            json.getLong("date")
                .run { Date(this) }
        val amount = json.getDouble("amount")
        val currency =
            json.getString("currency").run { Currency.valueOf(this) }

        return Transaction(transactionId, date, amount, currency)
    }

    // [Transaction] to JSON [String]
    internal fun transactionToString(transaction: Transaction): String {
        return JsonBuilder().run {
            put("id", transaction.id)
            // The date is stored as epoch milliseconds, matching Date(Long) when read back.
            put("date", transaction.date.time)

            put(
                    "amount", transaction.amount
            )
            put("currency", transaction.currency.rawValue)

            toString()
        }
    }

}
