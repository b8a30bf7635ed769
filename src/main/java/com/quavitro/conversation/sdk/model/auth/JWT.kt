package com.quavitro.conversation.sdk.model.auth

import android.util.Base64
import com.quavitro.conversation.sdk.model.xmpp.connection.exceptions.InvalidJwtException
import org.json.JSONException
import org.json.JSONObject

/**
 * The visitor's session token as the GraphQL server hands it out: a JWT whose payload gives the
 * visitor's XMPP address (jid) and, once known, its visitor id (vuid). The token is not verified
 * here; the XMPP server checks it when the visitor signs in with it.
 *
 * @throws InvalidJwtException when the token has no readable payload or no jid.
 */
class JWT(val rawString: String) {

    class Payload(val jid: String, val vuid: String?)

    val payload: Payload

    init {
        val parts = rawString.split(".")
        if (parts.size < 2) throw InvalidJwtException()
        try {
            val json = JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
            val jid = json.optString("jid")
            if (jid.isBlank()) throw InvalidJwtException()
            payload = Payload(jid, json.optString("vuid").takeIf { it.isNotBlank() })
        } catch (e: JSONException) {
            throw InvalidJwtException()
        } catch (e: IllegalArgumentException) {
            throw InvalidJwtException()
        }
    }
}
