/*
 * Lists the query keys read for each attribution field, and each list pairs the utm_ prefixed key
 * with its bare form.
 */
package com.moengage.core.internal.analytics

internal val sourceKeys = listOf("utm_source", "source")

internal val campaignNameKeys = listOf("utm_campaign", "campaign")

internal val mediumKeys = listOf("utm_medium", "medium")

internal val campaignIdKeys = listOf("utm_id", "id")

internal val contentKeys = listOf("utm_content", "content")

internal val termKeys = listOf("utm_term", "term")
