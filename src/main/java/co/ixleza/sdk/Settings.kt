package co.ixleza.sdk

import java.net.URL

/**
 * The SDK's tunables (how events are batched, retried and grouped into visits) and the sending of
 * conversions to their own endpoint.
 */
class Settings {
    /** How often the pending events are sent, in milliseconds. */
    @Volatile
    var flushInterval: Long = 10000L

    /** A batch is sent at once when this many events are pending, and no batch is larger. */
    @Volatile
    var batchSize: Int = 20

    /** The first and the largest wait before a failed send is tried again, in milliseconds. */
    @Volatile
    var retryInitialDelay: Long = 1000L

    @Volatile
    var retryMaxDelay: Long = 60000L

    /** Minutes without events after which a new visit starts. */
    @Volatile
    var visitDuration: Int = 30

    private val conversionRunner by lazy {
        ExponentialBackoffRunner(retryInitialDelay, retryMaxDelay, 2.0)
    }

    /** Posts one conversion, its fields as one JSON object, retrying with the backoff runner. */
    internal fun sendConversions(conversion: List<Pair<String, String>>, endpoint: String, callback: ConversionCallback) {
        val json = org.json.JSONObject()
        for ((key, value) in conversion) {
            json.put(key, value)
        }
        val body = json.toString()
        SdkLogger.log("Sending conversion to back-end\n$endpoint\n$body")
        conversionRunner.start({ RequestBuilder().post(URL(endpoint), body) }, callback, {}, {})
    }

    companion object {
        const val SDK_VERSION = "1.0.0"

        @JvmStatic
        val instance: Settings by lazy { Settings() }
    }
}

/** Logs the answer to a conversion. */
internal object ConversionCallback : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        SdkLogger.log("Conversion sent, response code ${response.code}")
    }
}

/** Turns a conversion event into the fields posted to the conversion endpoint. */
class EventConverter {
    fun convert(event: EventResult): List<Pair<String, String>> {
        val fields = mutableListOf(EventField.NAME.key to event.name)
        event.value.properties?.forEach { (key, value) -> fields.add(key to value) }
        return fields
    }
}
