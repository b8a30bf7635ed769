/*
 * Talks to the tracking back-end: fetches site config, posts event batches and posts text opt-in
 * JSON through the RequestBuilder. Non-200 responses flagged with trackError are recorded with the
 * locator's error reporter as SdkErrorMetric values. sendEvents replaces the response body with
 * the accepted events' sequence ids on 200, and with null otherwise.
 */
package co.ixleza.sdk

import android.net.Uri

import co.ixleza.sdk.models.metrics.SdkErrorMetric

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation

import java.net.URL

import org.json.JSONArray

@Instrumented
internal class TrackingApiClient(
    private val locator: ServiceLocator,
    private val builder: RequestBuilder
) : TrackingApi {

    private var timeoutMillis: Long = 500L

    override fun verifyWebsite(websiteId: WebsiteId, sdkVersion: String): BaseResponse? {
        // The scheme comes from the track base URL and the authority from the config endpoint, so
        // both share one protocol. The path is config/ followed by the website id value.
        val uri = Uri.Builder().apply {
            scheme(URL(Endpoints.trackBaseUrl()).protocol)
            encodedAuthority(Endpoints.configAuthority())
            encodedPath("config/${websiteId.value}")
        }.build()

        SdkLogger.log("Sending verification request to the back-end.\n$uri")
        val url = URL(uri.toString())
        // A null fetch returns null and nothing is recorded.
        val response = builder.fetchConfig(url, sdkVersion) ?: return null
        // Only non-200 responses with trackError set are recorded; the body is cast to String? for
        // the metric.
        if (response.code != 200 && response.trackError) {
            val s = locator.errorReporter
            val sdkErrorMetric = SdkErrorMetric.TagRouter(response.json as String?)
            s.record(sdkErrorMetric)
        }
        return response

    }

    override fun sendEvents(list: List<EventDTO>): BaseResponse? {
        // The serialized string is parsed back into a JSONArray only to pretty-print it with
        // indent 2 for the log.
        val stringJson = JsonSerializer.toJsonArrayString(list)
        val url = URL(Endpoints.trackBaseUrl() + "v2/track")
        SdkLogger.log(
            "Sending ${list.size} events to back-end\n$url\n\n${JSONArrayInstrumentation.toString(JSONArray(stringJson), 2)}"
        )
        val response = builder.post(url, stringJson)
        if (response == null) {
            return null
        }
        // A response without a status code is treated the same as no response.
        val code = response.code ?: return null

        // On success the result carries the sequence ids of the accepted events.
        val valuesList: List<String>? = when (code) {
            200 -> {
                // Ids keep the input order, and an event without a sequenceid yields an empty
                // string.
                list.map { mEventDTO: EventDTO ->
                    mEventDTO.properties?.get("sequenceid") ?: ""
                }
            }
            else -> {
                if (response.trackError) {
                    // Each event becomes name=sequenceid=clienttimestamp, joined by commas, for
                    // example "click=5=17,pageview=6=18".
                    val errorMessage = list.joinToString(",", transform = EventKeyFormatter::eventKey)
                    val s = locator.errorReporter
                    val eventCollector =
                        SdkErrorMetric.EventCollector((response.json as String?) + ". Events: $errorMessage")
                    s.record(eventCollector)
                    null
                } else null
            }
        }
        // A new response is returned, so callers get the id list or null instead of the raw body.
        return BaseResponse(code = code, json = valuesList, trackError = response.trackError)
    }

    override fun postTextOptIn(textOptInEventJSON: String): BaseResponse? {
        val url = URL(Endpoints.textOptInUrl())
        SdkLogger.log("Posting TextOptInEvent.")

        // Unlike the other two calls, exceptions from post are caught here and turned into null
        // with a log line.
        return try {
            builder.post(url, textOptInEventJSON)
        } catch (e: Exception) {
            SdkLogger.log("Connection Unavailable; check Device Network Connection.")
            null
        }
    }
}
