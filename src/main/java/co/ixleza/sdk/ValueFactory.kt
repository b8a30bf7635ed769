/*
 * Creates PhoneNumber values tagged INT or STRING from a long or a string, leaving the other slot
 * null. It also exposes PhoneNumber's empty map.
 */
package co.ixleza.sdk

object ValueFactory {

    fun fromLong(v: Long?): PhoneNumber {
        return PhoneNumber(v, null, ValueType.INT)
    }

    fun fromString(v: String?): PhoneNumber {
        return PhoneNumber(null, v, ValueType.STRING)
    }

    fun getEmptyMap(): Map<String, PhoneNumber> {
        return PhoneNumber.emptyMap()
    }

}
