/*
 * Holds the fields of a text opt-in request: the phone digits, a language that defaults to "en",
 * and fixed platform and version values.
 */
package co.ixleza.sdk

class TextOptInEvent(private val websiteId: String, private val deviceId: String, phoneNumber: PhoneNumber, language: String? ) {
    private val phoneNumber = phoneNumber.digits()
    private val lang = language?: "en"
    private val platform = "app"
    private val version = "0"
}
