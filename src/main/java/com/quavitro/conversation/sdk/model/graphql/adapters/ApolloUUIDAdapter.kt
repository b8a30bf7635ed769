package com.quavitro.conversation.sdk.model.graphql.adapters

import java.text.ParseException
import java.util.UUID

import k1.c_2
import k1.d_2

class ApolloUUIDAdapter : c_2<UUID> {

    override fun decode(value: d_2<*>): UUID {
        return try {
            UUID.fromString(value.a as String)
        } catch (e: ParseException) {
            throw RuntimeException(e)
        }
    }

    override fun encode(value: UUID): d_2<*> {
        // UUID.toString gives the lowercase hyphenated form that UUID.fromString reads back.
        return d_2.g_2(value.toString())
    }
}
