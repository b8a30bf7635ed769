package com.quavitro.conversation.sdk.model.graphql.adapters

import k1.c_2
import k1.d_2

class ApolloURLAdapter : c_2<String> {

    override fun decode(value: d_2<*>): String {
        // A null value decodes to an empty string, never to null.
        return value.a?.toString() ?: ""
    }

    override fun encode(value: String): d_2<*> {
        return d_2.g_2(value)
    }
}
