/*
 * Models the share-link result of a GraphQL mutation and builds that mutation's input. gqlFragment
 * is a receiver lambda applied to a GqlMutation rather than a GqlField, and it selects only
 * shareLink. gqlParameters wraps the caller's base URL as the mutation's baseUrl argument.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlMutation
import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.gqlParamOf
import com.google.gson.annotations.SerializedName

internal data class ShareRemoteModel(
    @SerializedName("shareLink") val shareLink: String
) {
    companion object {
        val gqlFragment: (GqlMutation.() -> Unit) = {
            field("shareLink")
        }

        /**
         * Returns the parameter list sent with the mutation, built by gqlParamOf from the one
         * GqlParameterType chosen below. For example, shareBaseUrl "x" gives a String parameter
         * named baseUrl holding "x".
         */
        fun gqlParameters(shareBaseUrl: String): List<GqlParameterType> {
            // Picks the GraphQL parameter kind from the value's class
            val clazz: Class<*> = String::class.java
            // clazz is set to String::class.java just above, so the first branch matches. The
            // later branches, including the throwing else, are not reached by this call.
            val type: GqlParameterType = when {
                clazz == String::class.java -> GqlParameterType.String("baseUrl", shareBaseUrl)
                clazz == Double::class.javaPrimitiveType -> GqlParameterType.Double("baseUrl", shareBaseUrl as Double)
                clazz == Double::class.javaObjectType -> GqlParameterType.Double("baseUrl", shareBaseUrl as Double)
                clazz == Float::class.javaPrimitiveType -> GqlParameterType.Float("baseUrl", shareBaseUrl as Float)
                clazz == Float::class.javaObjectType -> GqlParameterType.Float("baseUrl", shareBaseUrl as Float)
                clazz == Int::class.javaPrimitiveType -> GqlParameterType.Int("baseUrl", shareBaseUrl as Int)
                clazz == Int::class.javaObjectType -> GqlParameterType.Int("baseUrl", shareBaseUrl as Int)
                clazz == Boolean::class.javaPrimitiveType -> GqlParameterType.Boolean("baseUrl", shareBaseUrl as Boolean)
                clazz == Boolean::class.javaObjectType -> GqlParameterType.Boolean("baseUrl", shareBaseUrl as Boolean)
                clazz == List::class.java -> GqlParameterType.ListParam("baseUrl", shareBaseUrl as List<*>)
                clazz == Enum::class.java -> GqlParameterType.String("baseUrl", shareBaseUrl.toString())
                // A map becomes a MapParam, and each of its entries is turned into a ListParam
                // keyed by the map key.
                clazz == Map::class.java -> GqlParameterType.MapParam(
                    "baseUrl",
                    (shareBaseUrl as Map<*, *>).map { (key, value) ->
                        GqlParameterType.ListParam(key as String, value as List<*>)
                    }
                )
                else -> throw IllegalArgumentException("$clazz is not supported by GqlDSL yet.")
            }
            return gqlParamOf(type)
        }
    }
}
