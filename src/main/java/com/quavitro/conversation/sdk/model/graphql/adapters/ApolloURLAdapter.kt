/*
 * Passes GraphQL URL values through as plain strings, decoding a null value to an empty string and
 * encoding any string unchanged as a GraphQL string.
 */
package com.quavitro.conversation.sdk.model.graphql.adapters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

class ApolloURLAdapter : CustomTypeAdapter<String> {

    override fun decode(value: CustomTypeValue<*>): String {
        return value.value?.toString() ?: ""
    }

    override fun encode(value: String): CustomTypeValue<*> {
        return CustomTypeValue.GraphQLString(value)
    }
}
