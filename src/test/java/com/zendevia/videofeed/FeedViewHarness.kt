package com.zendevia.videofeed

import android.os.Bundle
import android.os.Looper
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.TorbeDexConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A server on this machine answering the feed query with [pages] (one a request, the last one
 * repeated; [SERVER_ERROR] fails the request) and every other call (tracking) with an empty object, and the SDK started against it.
 * Gives the bodies of the feed queries the server receives.
 */
fun startSdkWithFeed(server: MockWebServer, pages: List<String>): List<String> {
    var next = 0
    val queries = java.util.Collections.synchronizedList(mutableListOf<String>())
    server.dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse =
            if (request.path == "/graphql") {
                queries += request.body.readUtf8()
                val page = pages[minOf(next++, pages.lastIndex)]
                if (page == SERVER_ERROR) MockResponse().setResponseCode(500) else MockResponse().setBody(page)
            } else {
                MockResponse().setBody("{}")
            }
    }
    pointSdkAt(server)
    val app = RuntimeEnvironment.getApplication()
    FireworkSdk.init(TorbeDexConfig.Builder(app).clientId("client-1").build())
    return queries
}

/** Points the SDK's servers (the manifest meta-data its start reads) at [server]. */
fun pointSdkAt(server: MockWebServer) {
    val app = RuntimeEnvironment.getApplication()
    val appInfo = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
    appInfo.metaData = (appInfo.metaData ?: Bundle()).apply {
        putString("fw_base_url", server.url("/").toString().trimEnd('/'))
        putString("fw_pixel_base_url", server.url("/pixel/").toString())
        putString("fw_web_socket", server.url("/socket/websocket").toString().replace("http", "ws"))
    }
}

/** A page the server fails (HTTP 500). */
const val SERVER_ERROR = "500"

/** A feed page of videos with [ids]; [hasNext] says whether more pages follow. */
fun feedPage(ids: List<String>, hasNext: Boolean): String {
    val edges = ids.joinToString(",") { id ->
        """{"node":{"__typename":"Video","id":"$id","caption":"Caption $id","engagementUrl":"https://e/$id",
        "thumbnailUrl":"https://t/$id.jpg","requiresAccessCode":false,"share":{"shareLink":"https://share.example/$id"},
        "width":720,"height":1280,"videoFiles":[{"fileUrl":"https://f/$id.mp4","format":"mp4","id":"f-$id"}]}}"""
    }
    return """{"data":{"feed":{"edges":[$edges],"pageInfo":{"endCursor":"c1","hasNextPage":$hasNext}}}}"""
}

/** Runs the main thread's tasks until [condition] holds (the feed's requests run on other threads). */
fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
