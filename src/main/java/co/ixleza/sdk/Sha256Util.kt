package co.ixleza.sdk

import java.security.MessageDigest

/**
 * Hashes the UTF-8 bytes with SHA-256 and joins each byte's HexFormatter text. Null input gives an
 * empty string.
 */
internal object Sha256Util {
    fun sha256Hex(s: String?): String {
        if (s == null) return ""
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(s.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { HexFormatter.toHex(it) }
    }
}
