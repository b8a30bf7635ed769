package com.quavitro.conversation_ui.extensions

import android.annotation.SuppressLint
import android.util.Patterns
import java.util.regex.Pattern

internal fun String.containsUrl(): Boolean {
    return this.extractLinks().isNotEmpty()
}

@SuppressLint("InlinedApi")
internal fun String.extractDeepLinks(): Array<String> {
    val start = "[a-z]+"
    val middle = "[a-z.]*"
    val end = "[a-z]+"
    val domain = "://"
    val contentPath = "[a-zA-Z0-9_-]+"
    val path = "[a-zA-Z0-9!\\?@#\\$\\/%\\^\\&*\\)\\(\\+=._-]*"
    val pattern = Pattern.compile("$start$middle$end$domain$contentPath$path")
    val urls = ArrayList<String>()
    val matcher =
        pattern.matcher(this)
    while (matcher.find()) {
        val httpUrl = matcher.group()
        urls.add(httpUrl)
    }
    return urls.toTypedArray()
}

@SuppressLint("InlinedApi")
internal fun String.extractLinks(): Array<String> {
    val urls = ArrayList<String>()
    val matcher =
        Patterns.WEB_URL.matcher(this)
    while (matcher.find()) {
        val url = matcher.group()
        if (url.startsWith("http://") || url.startsWith("https://")) {
            urls.add(url)
        }
    }
    return urls.toTypedArray()
}
