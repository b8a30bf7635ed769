/*
 * Sends the SDK's GraphQL queries and mutations through two Apollo clients that differ only in
 * whether their OkHttp stack adds the token and token-refresh interceptors. Most public methods
 * build a generated operation and await it in a coroutine. They turn a GraphQL error list into an
 * ApolloException carrying the first message, then catch ApolloException so callers get a value
 * instead of a throw: null or the exception for command-style calls, and null or false for
 * lookups. Visitor authentication goes through the unauthenticated client, and refreshVisitorToken
 * reaches it again by rebuilding the stored authentication option from preferences. The push-token
 * calls read the token from preferences, so it must be saved there before they run.
 */
package com.quavitro.conversation.sdk.model.graphql

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.quavitro.conversation.sdk.AuthenticateVisitorAnonymouslyMutation
import com.quavitro.conversation.sdk.AuthenticateVisitorFromCustomerUserIdMutation
import com.quavitro.conversation.sdk.CreateConversationMutation
import com.quavitro.conversation.sdk.DisablePushTokenMutation
import com.quavitro.conversation.sdk.EnablePushTokenMutation
import com.quavitro.conversation.sdk.GetGDPRConsentQuery
import com.quavitro.conversation.sdk.GetUploadUrlsQuery
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.OngoingConversationQuery
import com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation
import com.quavitro.conversation.sdk.RegisterPushTokenMutation
import com.quavitro.conversation.sdk.SendGDRPConsentMutation
import com.quavitro.conversation.sdk.TrackEventMutation
import com.quavitro.conversation.sdk.TriggerTargetingRuleMutation
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery
import com.quavitro.conversation.sdk.VisitorMessagesQuery
import com.quavitro.conversation.sdk.fragment.VisitorMessages
import com.quavitro.conversation.sdk.model.attachments.AttachmentUrls
import com.quavitro.conversation.sdk.model.auth.AuthenticationOption
import com.quavitro.conversation.sdk.model.auth.JWT
import com.quavitro.conversation.sdk.model.conversation.mimeType
import com.quavitro.conversation.sdk.model.conversation.graphqlToUiMessages
import com.quavitro.conversation.sdk.model.graphql.adapters.ApolloDateAdapter
import com.quavitro.conversation.sdk.model.graphql.adapters.ApolloURLAdapter
import com.quavitro.conversation.sdk.model.graphql.adapters.ApolloUUIDAdapter
import com.quavitro.conversation.sdk.model.graphql.interceptors.AddPreviewInterceptor
import com.quavitro.conversation.sdk.model.graphql.interceptors.AddTokenInterceptor
import com.quavitro.conversation.sdk.model.graphql.interceptors.AddVersionInterceptor
import com.quavitro.conversation.sdk.model.graphql.interceptors.RefreshTokenInterceptor
import com.quavitro.conversation.sdk.model.language.SDKLanguageOption
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager.Preferences
import com.quavitro.conversation.sdk.model.transaction.Transaction
import com.quavitro.conversation.sdk.type.CustomType
import com.quavitro.conversation.sdk.type.Language
import com.quavitro.conversation.sdk.type.MobileDevicePlatform
import com.quavitro.conversation.sdk.type.SDKEventInput
import com.quavitro.conversation.sdk.type.SDKTransactionInput
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.Locale
import java.util.UUID
import com.apollographql.apollo.api.Mutation

/**
 * Holds no state besides the two clients and conversationId; both clients are built once at
 * construction and reused by later calls on this instance.
 */
internal class GraphQLApi {

    /**
     * Used by all calls except visitor authentication; its OkHttp client also carries
     * AddTokenInterceptor and RefreshTokenInterceptor.
     */
    private val clientWithAuth = apolloClient(withAuth = true)
    /**
     * Used only by the authentication mutations, so obtaining a token never passes through the
     * token interceptors.
     */
    private val clientWithoutAuth = apolloClient(withAuth = false)

    /**
     * The server URL comes from the quavitro.graphql.url system property when it is set, else from
     * a built-in default. The three adapters map the schema's DATETIME, UUID and URL custom
     * scalars so generated operations can carry those types.
     */
    private fun apolloClient(withAuth: Boolean) =
        ApolloClient.builder()
            .serverUrl(System.getProperty("quavitro.graphql.url") ?: "https://api.chat-vendor.example/graphql?platform=ha")
            .okHttpClient(okHttpClient(withAuth))
            .addCustomTypeAdapter(CustomType.DATETIME, ApolloDateAdapter())
            .addCustomTypeAdapter(CustomType.UUID, ApolloUUIDAdapter())
            .addCustomTypeAdapter(CustomType.URL, ApolloURLAdapter())
            .build()

    // ---------------------
    // Queries and mutations
    // ---------------------
    private suspend fun authenticateAnonymousVisitor(
        projectId: Int,
        userId: String
    ): JWT? {
        val mutation = AuthenticateVisitorAnonymouslyMutation(
            projectId,
            if (userId.isBlank()) Input.absent() else Input.fromNullable(userId)
        )

        return clientWithoutAuth.mutate(mutation).await()
            .data()
            ?.visitorAuthenticateAnonymously
            ?.visitorSessionToken
            ?.accessToken
            ?.let { JWT(it) }
    }


    /**
     * Exchanges a customer user id for a visitor JWT. Throws ApolloException for a blank userId or
     * a failed request. GraphQL errors are not inspected, so an error response without token data
     * just yields null.
     */
    private suspend fun authenticateSimpleVisitor(
        projectId: Int,
        userId: String
    ): JWT? {
        // Blank ids are rejected before any network call; the ApolloException is caught in
        // authenticateVisitor.
        ensureParameter(userId, "userId")

        val response: Response<AuthenticateVisitorFromCustomerUserIdMutation.Data> =
            clientWithoutAuth.mutate(AuthenticateVisitorFromCustomerUserIdMutation(projectId, userId)).await()

        // Any missing link in the chain from data to accessToken gives null rather than an
        // exception.
        return response.data()?.visitorAuthenticateFromCustomerUserId?.visitorSessionToken?.accessToken
            ?.let { JWT(it) }
    }

    /**
     * Throws ApolloException rather than IllegalArgumentException, so the callers' catch
     * (ApolloException) turns a missing argument into the same returned error as a failed request.
     * Example: an empty or whitespace-only token gives "Empty parameter pushToken".
     */
    private fun ensureParameter(paramValue: String?, paramName: String) {
        if (paramValue == null || paramValue.isBlank()) {
            throw ApolloException("Empty parameter $paramName")
        }
    }

    /** The id of the conversation createConversation last created or retrieved. */
    var conversationId = ""

    /**
     * Creates the conversation for a targeting rule in the visitor's language (the log message
     * also says it may be retrieved) and records its id. Returns null on success and the
     * ApolloException on failure instead of throwing it.
     */
    suspend fun createConversation(
        targetingRuleId: String
    ): ApolloException? {
        Logger.log(Logger.Level.INFO, "Creating remote conversation")

        try {
            ensureParameter(targetingRuleId, "Targeting Rule UUID")

            // A string that is not a UUID makes fromString throw IllegalArgumentException, which
            // the ApolloException catch below does not handle, so it reaches the caller.
            val targetingRule = UUID.fromString(targetingRuleId)
            // May throw ApolloException for an unsupported device language, which the catch below
            // logs and returns.
            val language = getLanguage()

            val response = clientWithAuth
                .mutate(
                    CreateConversationMutation(
                        targetingRule,
                        language
                    )
                )
                .await()

            // Only the first GraphQL error's message is kept. Raising it sends error responses
            // into the same catch as transport failures.
            response.errors()?.let {
                throw ApolloException(it.first().message)
            }

            // If a response without errors has no conversation data, conversationId is left empty
            // while the call still returns success.
            conversationId = response.data()?.conversationCreate?.conversation?.id?.toString() ?: ""
            Logger.log(Logger.Level.INFO, "Conversation created/retrieved")

            return null
        }
        catch (exp: ApolloException) {
            Logger.log(Logger.Level.ERROR, "Oops. An error occurred while creating conversation. (${exp.message})")
            return exp
        }
    }

    /**
     * Resolves the language sent with conversation, trigger and targeting-rule message requests. A
     * Custom option is used as is. Otherwise the device locale's language code is upper-cased and
     * matched to a Language constant by name: "fr" becomes "FR", then Language.valueOf("FR").
     */
    private fun getLanguage(): Language {
        val languageOption = QuaviTroSDK.targetingControllerImpl.getLanguage()
        val language = when (languageOption) {
            is SDKLanguageOption.Custom -> languageOption.value
            // Fallback using native
            is SDKLanguageOption.Default -> Locale.getDefault().language.uppercase(Locale.getDefault())
                .let {
                    try {
                        Language.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        // Rethrown as ApolloException because the callers catch only that type.
                        // Example: a locale code with no matching constant gives "Unsupported
                        // language XX".
                        throw ApolloException("Unsupported language $it")
                    }
                }
        }

        return language
    }

    /**
     * Asks the server to stop push notifications for the stored token on the GOOGLE platform. A
     * token that was never saved reads as the empty default, which ensureParameter rejects before
     * any request is sent.
     */
    suspend fun disablePushToken(): ApolloException? {
        val pushToken: String = PreferencesManager.find(Preferences.pushToken, "")

        try {
            ensureParameter(pushToken, "pushToken")

            val response = clientWithAuth
                .mutate(
                    DisablePushTokenMutation(
                        pushToken = pushToken,
                        platform = MobileDevicePlatform.GOOGLE
                    )
                )
                .await()

            response.errors()?.let {
                throw ApolloException(it.first().message)
            }

            Logger.log(Logger.Level.VERBOSE, "Disable push notification succeeded.")

            return null
        }
        catch (exp: ApolloException) {
            Logger.log(Logger.Level.ERROR, "Oops. An error occurred while disabling the push notifications. (${exp.message})")

            return exp
        }
    }

    /**
     * Same steps as disablePushToken but with EnablePushTokenMutation: the same token lookup, the
     * same rejection of a blank token, and the same null-or-exception result.
     */
    suspend fun enablePushToken(): ApolloException? {
        val pushToken: String = PreferencesManager.find(Preferences.pushToken, "")

        try {
            ensureParameter(pushToken, "pushToken")

            val response = clientWithAuth
                .mutate(EnablePushTokenMutation(pushToken = pushToken, platform = MobileDevicePlatform.GOOGLE))
                .await()

            response.errors()?.let {
                throw ApolloException(it.first().message)
            }

            Logger.log(Logger.Level.VERBOSE, "Enable push notification succeeded.")

            return null
        }
        catch (exp: ApolloException) {
            Logger.log(Logger.Level.ERROR, "Oops. An error occurred while enabling the push notifications. (${exp.message})")

            return exp
        }
    }

    /**
     * Requests read and write URLs for uploading an attachment, chosen by the attachment's MIME
     * type. A failure is logged and becomes null. Null is also returned when the response has no
     * sdkUploadUrls, so callers cannot tell the two cases apart.
     */
    suspend fun getAttachmentUrls(attachment: MessageAttachment): AttachmentUrls? {
        Logger.log(Logger.Level.INFO, "Retrieving attachment url.")

        try {
            val response = clientWithAuth.query(GetUploadUrlsQuery(attachment.mimeType())).await()

            response.errors()?.let {
                throw ApolloException(it.first().message)
            }

            Logger.log(Logger.Level.INFO, "Retrieve attachment url succeeded.")

            return response.data()?.sdkUploadUrls?.let {
                AttachmentUrls(readUrl = it.readUrl, writeUrl = it.writeUrl)
            }
        }
        catch (exp: ApolloException) {
            Logger.log(Logger.Level.ERROR, "Oops. An error occurred while retrieving attachment url. (${exp.message})")

            return null
        }
    }

    /**
     * Returns the stored consent flag. False covers a refusal, a missing value and any
     * ApolloException alike.
     */
    suspend fun getGDPRConsent(): Boolean {
        Logger.log(Logger.Level.INFO, "Retrieving GDPR consent.")

        try {
            val response = clientWithAuth.query(GetGDPRConsentQuery()).await()

            response.errors()?.let {
                throw ApolloException(it.first().message)
            }

            Logger.log(Logger.Level.INFO, "Retrieve consent succeeded.")

            return response.data()?.sdkVisitorConsent?.consent ?: false
        }
        catch (exp: ApolloException) {
            Logger.log(Logger.Level.ERROR, "Oops. An error occurred while retrieving GDPR consent. (${exp.message})")
        }

        return false
    }

    /**
     * Looks up the id of the visitor's ongoing conversation. Null means either that none was
     * returned or that the request failed.
     */
    suspend fun getOngoingConversationId(): UUID? {
        Logger.log(Logger.Level.INFO, "Retrieving ongoing conversation.")

        try {
            val response = clientWithAuth.query(OngoingConversationQuery()).await()

            response.errors()?.let {
                throw ApolloException(it.first().message)
            }

            Logger.log(Logger.Level.INFO, "Retrieve ongoing conversation succeeded.")

            return response.data()
                ?.conversationsVisitorMessages
                ?.ongoingConversation
                ?.id
        }
        catch (exp: ApolloException) {
            Logger.log(Logger.Level.ERROR, "Oops. An error occurred while retrieving the ongoing conversation. (${exp.message})")
        }

        return null
    }

    /**
     * Loads message history. With no targeting rule it runs VisitorMessagesQuery and returns a map
     * holding only VISITOR_MESSAGES. With a rule id it runs VisitorMessagesFromTargetingRuleQuery
     * in the visitor's language and also fills PROACTIVE_MESSAGES. A key's list is null when that
     * part of the response is absent, and the whole map is null on ApolloException.
     */
    suspend fun getVisitorMessages(targetingRuleId: String?): Map<String, List<Message>?>? {
        // Drops null edges before converting them to UI messages. A null fragment or edge list
        // yields null, not an empty list.
        fun parseResult(messages: VisitorMessages?): List<Message>? {
            return messages?.edges?.let { edges ->
                graphqlToUiMessages(edges.filterNotNull())
            }
        }

        Logger.log(Logger.Level.INFO, "Retrieving past conversations.")

        try {
            // Both queries receive the same 40 as their last argument. The chosen query decides
            // which Data class the response holds.
            val query = if (targetingRuleId == null)
                VisitorMessagesQuery(40)
            else
                VisitorMessagesFromTargetingRuleQuery(
                    UUID.fromString(targetingRuleId),
                    getLanguage(),
                    40
                )

            val response = clientWithAuth.query(query).await()
            // Unlike the other calls, errors() is not checked first, so any non-null data is used
            // even if errors came with it.
            val data = response.data()

            if (data != null) {
                Logger.log(Logger.Level.INFO, "Retrieve past conversation succeeded.")
            }

            // Dispatches on the runtime Data type. Null data falls to the else branch, which
            // throws with the first error message or an empty one; the catch logs it and null is
            // returned.
            return when (data) {
                is VisitorMessagesQuery.Data -> mapOf(
                    "VISITOR_MESSAGES" to parseResult(data.conversationsVisitorMessages?.messages?.fragments?.visitorMessages)
                )
                is VisitorMessagesFromTargetingRuleQuery.Data -> mapOf(
                    "VISITOR_MESSAGES" to parseResult(data.conversationsVisitorMessages?.messages?.fragments?.visitorMessages),
                    "PROACTIVE_MESSAGES" to parseResult(data.conversationsVisitorMessages?.proactiveBotMessages?.fragments?.visitorMessages)
                )
                else -> throw ApolloException(response.errors()?.first()?.message ?: "")
            }
        }
        catch (exp: ApolloException) {
            Logger.log(Logger.Level.ERROR, "Oops. An error occurred while retrieving the conversations. (${exp.message})")
        }

        return null
    }

    /**
     * Registers the stored push token for the GOOGLE platform. Returns null on success, or the
     * ApolloException, including the one raised for a blank token.
     */
    suspend fun registerPushToken(): ApolloException? {
        val pushToken: String = PreferencesManager.find(Preferences.pushToken, "")

        try {
            ensureParameter(pushToken, "pushToken")

            val response = clientWithAuth
                .mutate(
                    RegisterPushTokenMutation(
                        pushToken,
                        MobileDevicePlatform.GOOGLE
                    )
                )
                .await()

            response.errors()?.let {
                throw ApolloException(it.first().message)
            }

            Logger.log(Logger.Level.VERBOSE, "Register push token succeeded.")

            return null
        }
        catch (exp: ApolloException) {
            Logger.log(Logger.Level.ERROR, "Oops. An error occurred while registering the push token. (${exp.message})")

            return exp
        }
    }

    /**
     * Reports a concluded transaction, copying its id, date, amount and currency into
     * SDKTransactionInput (the id goes in as externalTransactionId). Returns null on success or
     * the ApolloException.
     */
    suspend fun registerTransaction(
        transaction: Transaction)
    : ApolloException? {
        Logger.log(Logger.Level.INFO, "Registering transaction.")

        try {
            val response = clientWithAuth
                .mutate(
                    RegisterConcludedTransactionMutation(
                        SDKTransactionInput(
                            externalTransactionId = transaction.id,
                            visitorDate = transaction.date,
                            amount = transaction.amount,
                            currency = transaction.currency
                        )
                    )
                )
                .await()

            response.errors()?.let {
                throw ApolloException(it.first().message)
            }

            Logger.log(Logger.Level.INFO, "Transaction registered.")

            return null
        }
        catch (exp: ApolloException) {
            Logger.log(Logger.Level.ERROR, "Oops. An error occurred while registering transaction. (${exp.message})")

            return exp
        }
    }

    /**
     * Sends an already-built SDKEventInput through TrackEventMutation. Failures are logged at
     * VERBOSE level and returned.
     */
    suspend fun sendEvent(input: SDKEventInput): ApolloException? {
        Logger.log(Logger.Level.INFO, "Sending event.")

        try {
            val response = clientWithAuth.mutate(TrackEventMutation(input)).await()

            response.errors()?.let {
                throw ApolloException(it.first().message)
            }

            Logger.log(Logger.Level.VERBOSE, "Event sent.")

            return null
        }
        catch (exp: ApolloException) {
            Logger.log(Logger.Level.VERBOSE, "Oops. An error occurred while sending event. (${exp.message})")

            return exp
        }
    }

    /**
     * Sends the visitor's consent choice. Returns null on success or the ApolloException.
     */
    suspend fun sendGDPRConsent(consent: Boolean): ApolloException? {
        Logger.log(Logger.Level.INFO, "Sending GDPR consent.")

        try {
            val response = clientWithAuth.mutate(SendGDRPConsentMutation(consent)).await()

            response.errors()?.let {
                throw ApolloException(it.first().message)
            }

            Logger.log(Logger.Level.INFO, "GDPR consent sent.")

            return null
        }
        catch (exp: ApolloException) {
            Logger.log(Logger.Level.ERROR, "Oops. An error occurred while sending GDPR consent. (${exp.message})")

            return exp
        }
    }

    /**
     * Fires a targeting rule for a screen in the visitor's language. Returns false for a blank
     * rule id, an unsupported language, a response without a rule, or any ApolloException.
     */
    suspend fun triggerTargetingRule(
        screenIdentifier: UUID,
        targetingRuleId: String,
    ): Boolean {
        Logger.log(Logger.Level.INFO, "Triggering targeting rule")

        try {
            ensureParameter(targetingRuleId, "Targeting Rule UUID")

            // As in createConversation, a non-UUID string throws IllegalArgumentException, which
            // is not caught here.
            val targetingRule = UUID.fromString(targetingRuleId)
            val language = getLanguage()

            val response = clientWithAuth
                .mutate(
                    TriggerTargetingRuleMutation(
                        targetingRuleId = targetingRule,
                        screenIdentifier = screenIdentifier,
                        language = language,
                    )
                )
                .await()

            response.errors()?.let {
                throw ApolloException(it.first().message)
            }

            Logger.log(Logger.Level.INFO, "Targeting rule trigger succeeded.")

            // Success means the trigger returned a rule id; a response with data but no rule
            // counts as not triggered.
            return response.data()
                ?.targetingRuleTrigger
                ?.targetingRule
                ?.id != null
        }
        catch (exp: ApolloException) {
            Logger.log(
                Logger.Level.ERROR,
                "Oops. An error occurred while triggering a targeting rule. (${exp.message})"
            )
        }

        return false
    }


    // -----------------
    // Authentification
    // -----------------
    suspend fun authenticateVisitor(
        projectId: Int,
        option: AuthenticationOption
    ): JWT? {
        // Both options go through authenticateSimpleVisitor. Anonymous supplies a fresh random
        // UUID as the user id, so each anonymous call presents a new id, while Simple passes the
        // option's userId. Any ApolloException from validation or the request becomes null.
        try {
            return when (option) {
                is AuthenticationOption.Anonymous -> authenticateSimpleVisitor(projectId, UUID.randomUUID().toString())
                is AuthenticationOption.Simple -> authenticateSimpleVisitor(projectId, option.userId)
            }
        }
        catch (exp: ApolloException) {
            Logger.log(Logger.Level.ERROR, "Oops. An error occurred while requesting the visitor token. (${exp.message})")

            return null
        }
    }

    /**
     * Rebuilds the visitor's authentication option from preferences and authenticates again to get
     * a new JWT. Returns null when nothing was stored, when the option cannot be rebuilt, or when
     * authentication fails.
     */
    suspend fun refreshVisitorToken(): JWT? {
        val optionSerialized = PreferencesManager.find<String>(Preferences.authenticationOption, "")
        val projectId = PreferencesManager.find<Int>(Preferences.projectId, -1)

        // An empty string and -1 are the defaults passed to find, so getting either one shows that
        // the value is absent from preferences.
        if (optionSerialized.isEmpty() || projectId == -1) {
            return null
        }

        // Passed to fromJson along with the serialized option, with -1 when no type was stored. A
        // null result from fromJson ends the refresh.
        val optionType = PreferencesManager.find<Int>(Preferences.authenticationOptionType, -1)
        val option = AuthenticationOption.fromJson(optionSerialized, optionType) ?: return null

        Logger.log(Logger.Level.VERBOSE, "Asking for new token")

        // Goes through the SDK-wide GraphQLApi instance rather than this one, so the token request
        // uses that instance's unauthenticated client.
        return QuaviTroSDK.graphQLApi.authenticateVisitor(projectId, option)
    }

    // -------------------------
    // OkHttp client
    // -------------------------
    private fun okHttpClient(withAuth: Boolean): OkHttpClient {
        // Interceptors run in the order they are added: preview and version first, then the token
        // and refresh interceptors on the authenticated client, and logging last.
        val builder = OkHttpClient.Builder()
            .addInterceptor(AddPreviewInterceptor())
            .addInterceptor(AddVersionInterceptor())

        if (withAuth) {
            builder.addInterceptor(AddTokenInterceptor())
            builder.addInterceptor(RefreshTokenInterceptor())
        }

        val logging = HttpLoggingInterceptor().apply {
            // Level NONE logs nothing. Raising it here would show HTTP traffic, and because
            // logging is added last it would see the request as the earlier interceptors left it.
            level = HttpLoggingInterceptor.Level.NONE
        }

        builder.addInterceptor(logging)

        return builder.build()
    }
}
