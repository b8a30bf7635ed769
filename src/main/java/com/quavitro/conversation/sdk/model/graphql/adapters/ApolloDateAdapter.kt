/*
 * Converts GraphQL date values between strings and Date, reading UTC timestamps with or without
 * milliseconds and always writing them with milliseconds.
 */
package com.quavitro.conversation.sdk.model.graphql.adapters

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

class ApolloDateAdapter : CustomTypeAdapter<Date> {

    private val dateFormatWithMs = SimpleDateFormat(ISO_8601_WITH_MS, Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private val dateFormatWithoutMs = SimpleDateFormat(ISO_8601_WITHOUT_MS, Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun decode(value: CustomTypeValue<*>): Date {
        return try {
            // A string that fails the millisecond pattern, such as 2020-01-02T03:04:05Z, falls
            // through to the second format; if that fails too, the current time is returned
            // instead of an exception.
            dateFormatWithMs.parse(value.value as String) ?: Date()
        } catch (exception: ParseException) {
            try {
                dateFormatWithoutMs.parse(value.value as String)
            } catch (exception: ParseException) {
                Date()
            }
        }
    }

    override fun encode(value: Date): CustomTypeValue<*> {
        return CustomTypeValue.GraphQLString(dateFormatWithMs.format(value))
    }

    companion object {
        private const val ISO_8601_WITH_MS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val ISO_8601_WITHOUT_MS = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }
}
