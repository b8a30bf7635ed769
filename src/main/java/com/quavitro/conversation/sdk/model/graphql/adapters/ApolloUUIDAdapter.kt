/*
 * Converts GraphQL UUID values between their string form and UUID, parsing with UUID.fromString
 * when decoding and writing the UUID's toString form as a GraphQL string when encoding.
 */
package com.quavitro.conversation.sdk.model.graphql.adapters

import java.text.ParseException
import java.util.UUID

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

class ApolloUUIDAdapter : CustomTypeAdapter<UUID> {

    override fun decode(value: CustomTypeValue<*>): UUID {
        return try {
            UUID.fromString(value.value as String)
        } catch (e: ParseException) {
            throw RuntimeException(e)
        }
    }

    override fun encode(value: UUID): CustomTypeValue<*> {
        return CustomTypeValue.GraphQLString(value.toString())
    }
}
