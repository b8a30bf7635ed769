package co.ixleza.sdk

internal object HexFormatter {
    /** Two lower-case hex digits for one byte. */
    fun toHex(b: Byte): String = String.format("%02x", b.toInt() and 0xff)
}
