/*
 * Wraps a website ID that must be positive; of(0) or of(-5) throws IllegalArgumentException.
 */
package co.ixleza.sdk

data class WebsiteId private constructor(val value: Long) {

    init {
        if (value <= 0L) {
            throw IllegalArgumentException()
        }
    }

    fun isSpecialValue() = value == 12345L
    companion object {

        @JvmStatic
        fun of(value: Long) = WebsiteId(value)
    }
}
