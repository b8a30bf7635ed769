/*
 * Looks up the consent behavior for a domain, optionally for an IP address, over HTTP on the IO
 * dispatcher. It hands the resulting JSON text to a callback on the main thread and falls back to
 * an implied-behavior object on any failure.
 */
package com.jalbevik.androidmobileconsentsdk.tools

import com.jalbevik.androidmobileconsentsdk.TALogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL

private const val DEFAULT_BEHAVIOR_JSON = "{\"behavior\":\"implied\"}"

class IsGDPRAsync(private val domainName: String, private val ipAddress: String?){
  fun execute(response: IsGDPRAsyncResponse){
    // Each call creates its own scope that nothing cancels; Main.immediate runs the code without
    // an extra dispatch when already on the main thread.
    CoroutineScope(Dispatchers.Main.immediate).launch {
      val behaviousr= try {
        withContext(Dispatchers.IO) {
          readUrl(
              if (!ipAddress.isNullOrEmpty())
            "https://consent.trustarc.com/behavior?domain=${domainName}&ipaddress=${ipAddress}"
          else
            "https://consent.trustarc.com/behavior?domain=${domainName}")
        }
      }catch(e: Exception){
        TALogger.e("GDPR detection failed, falling back to implied behavior", e)
        null
      }
      response.processFinish(behaviousr?:DEFAULT_BEHAVIOR_JSON)
    }
  }
}
/**
 * Joins the body's lines with List.toString and parses that as a JSON array, returning element 0;
 * a one-line body {"behavior":"x"} becomes [{"behavior":"x"}], so element 0 is that object.
 */
private fun readUrl(urlString: String): String {
  var reader: BufferedReader? = null
  return try {
    val url = URL(urlString)
    val conn = url.openConnection()
    conn.connectTimeout = 30000
    conn.readTimeout = 15000
    reader = BufferedReader(InputStreamReader(conn.getInputStream()));
    val stuff = reader.readLines();
    val got = JSONArray(stuff.toString())
    val jeez = got.get(0);
    jeez.toString()
  } catch (e: Exception) {
    TALogger.e("Failed to read GDPR behavior, url=${urlString}", e)
    DEFAULT_BEHAVIOR_JSON
  } finally {
    reader?.close()
  }
}
