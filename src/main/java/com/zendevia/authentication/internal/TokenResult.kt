/*
 * Holds a token response and turns its expiry fields into absolute epoch-millisecond timestamps.
 * Each expiry value is compared with a cutoff ten years before now. Larger values are kept as
 * timestamps, and smaller ones are read as seconds from now. toJson and toString both use these
 * conversions, so a duration-based result gives different output on each call.
 */
package com.zendevia.authentication.internal

import android.util.Base64
import com.google.gson.annotations.SerializedName
import java.nio.charset.Charset
import java.util.Calendar
import org.json.JSONObject

internal data class TokenResult(
    @SerializedName(value = "access_token")
    val accessToken: String,
    @SerializedName(value = "refresh_token")
    val refreshToken: String,
    @SerializedName(value = "refresh_token_expires_in")
    val refreshTokenExpiresIn: Long,
    @SerializedName(value = "token_expires_in")
    val tokenExpiresIn: Long,
) {

    fun getAccessTokenExpireTimeStamp(): Long {
        return if (isValidTimestamp(tokenExpiresIn)) {
            tokenExpiresIn
        } else {
            Calendar.getInstance().apply {
                // One minute is taken off the access token's lifetime, so 3600 seconds becomes now
                // plus 3,540,000 ms.
                timeInMillis += (tokenExpiresIn - ONE_MINUTE_IN_SECONDS) * ONE_SECOND_IN_MILLIS
            }.time.time
        }
    }

    fun getRefreshTokenExpireTimeStamp(): Long {
        return if (isValidTimestamp(refreshTokenExpiresIn)) {
            refreshTokenExpiresIn
        } else {
            Calendar.getInstance().apply {
                // Unlike the access token, no minute is subtracted here.
                timeInMillis += refreshTokenExpiresIn * ONE_SECOND_IN_MILLIS
            }.time.time
        }
    }

    fun toJson(): String {
        val tokenJo = JSONObject()
        // The converted timestamp is written, so parsing this JSON again passes isValidTimestamp
        // and keeps the same value.
        tokenJo.put("token_expires_in", getAccessTokenExpireTimeStamp())
        tokenJo.put("refresh_token", refreshToken)
        tokenJo.put("access_token", accessToken)
        tokenJo.put("refresh_token_expires_in", getRefreshTokenExpireTimeStamp())
        return tokenJo.toString()
    }

    private fun getJson(strEncoded: String): String {
        val decodedBytes = Base64.decode(strEncoded, Base64.DEFAULT)
        return String(decodedBytes, Charset.forName(UTF_8_CHARSET))
    }

    /**
     * @param timestamp is expected to be in milliseconds.
     */
    private fun isValidTimestamp(timestamp: Long): Boolean {
        // The cutoff is the current time moved back TIMESTAMP_YEAR_BUFFER calendar years, in
        // milliseconds.
        val curTimestamp = Calendar.getInstance().apply {
            set(
                Calendar.YEAR,
                get(Calendar.YEAR) - TIMESTAMP_YEAR_BUFFER,
            )
        }.time.time
        // The comparison is strict, so a value equal to the cutoff is treated as a duration.
        return timestamp > curTimestamp
    }

    override fun toString(): String = "TokenResult(" +
        "accessToken='$accessToken', " +
        "refreshToken='$refreshToken', " +
        "accessTokenExpireTimeStamp=${getAccessTokenExpireTimeStamp()}, " +
        "refreshTokenExpireTimeStamp=${getRefreshTokenExpireTimeStamp()})"

    companion object {
        // Values not later than this many years ago are treated as durations in seconds
        // rather than absolute timestamps.
        private const val TIMESTAMP_YEAR_BUFFER = 10
        private const val ONE_MINUTE_IN_SECONDS = 60
        private const val ONE_SECOND_IN_MILLIS = 1000
        private const val UTF_8_CHARSET = "UTF-8"
    }
}
