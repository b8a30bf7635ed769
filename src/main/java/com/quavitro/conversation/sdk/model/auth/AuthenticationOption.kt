/*
 * Parses an authentication option from JSON, where the Int type picks the Gson target class and
 * any other type returns null.
 */
package com.quavitro.conversation.sdk.model.auth

import com.google.gson.GsonBuilder

sealed class AuthenticationOption {
    companion object {
        // type 0 is anonymous, type 1 is simple
        fun fromJson(json: String, type: Int): AuthenticationOption? {
            return when (type) {
                // Anonymous has no fields, so the content of the JSON gives it no data.
                0 -> GsonBuilder().create().fromJson(json, Anonymous::class.java)
                1 -> GsonBuilder().create().fromJson(json, Simple::class.java)
                else -> null
            }
        }
    }

    class Anonymous : AuthenticationOption()
    class Simple(val userId: String) : AuthenticationOption()
}
