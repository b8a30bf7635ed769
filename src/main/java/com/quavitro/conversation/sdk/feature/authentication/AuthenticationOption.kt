package com.quavitro.conversation.sdk.feature.authentication

/**
 * Represents the different options for authenticating the user.
 */
sealed class AuthenticationOption {

    /**
     * The user will be anonymous.
     */
    object Anonymous : AuthenticationOption()

    /**
     * You must provide a [userId] to identify the current user.
     */
    class Simple(val userId: String) : AuthenticationOption()

    /**
     * The empty companion object lets callers attach extension functions to AuthenticationOption
     * itself.
     */
    companion object
}
