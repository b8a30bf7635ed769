/*
 * A "user" event describing an identified user. Its attributes hold the source, the manual or
 * automatic origin, email, phone in plain and hashed form, account type and affiliate code. For
 * SMS or email click sources it adds the last clicked link. It is persisted only when it did not
 * come from manual entry.
 */
package co.ixleza.sdk

import co.ixleza.sdk.rental.base.AccountType

class UserEvent(private val email: String?, private val hashed: Boolean, private val source: AnalyticsEventName, private val originIsManual: Boolean, private val phoneNumber: PhoneNumber?, private val accountType: AccountType?, private val affiliateCode: String?): AnalyticsEvent {
    override fun name(): String {
        return "user"
    }

    override fun isPersistent(): Boolean {
        return !originIsManual
    }

    override fun getAttributes(): HashMap<String, String> {
        var emailParam = "user:email"
        // hashed only changes the email key; the email value is written exactly as given.
        if (hashed) {
            emailParam = "user:emailhash"
        }
        val phoneParamKeys = listOf("phone_sha256", "user:phone_sha256")
        val origin = if (originIsManual) "1" else "0"
        val map = hashMapOf("user:source" to source.value, "user:origin" to origin)

        email?.let {
            map[emailParam] = email
        }

        phoneNumber?.also {
            var digits = it.digits()
            if (digits.isNotEmpty()) {
                // With hashed set, the digits are written unchanged under both sha256 keys, with
                // no "phone" key and no "+" prefix.
                if (hashed) {
                    for (paramKey in phoneParamKeys) {
                        map[paramKey] = digits
                    }
                } else {
                    // Plain numbers get a leading "+" before storing and hashing, so "12345"
                    // becomes "+12345" and the hash covers the "+".
                    if (!digits.startsWith("+")) {
                        digits = "+$digits"
                    }
                    map["phone"] = digits
                    val phoneHash = Sha256Util.sha256Hex(digits)
                    // If hashing returns an empty string, the sha256 keys are left out but "phone"
                    // is still set.
                    if (phoneHash.isNotEmpty()) {
                        for (paramKey in phoneParamKeys) {
                            map[paramKey] = phoneHash
                        }
                    }
                }
            }
        }

        accountType?.identifier?.also { type ->
            map["cart:accounttype"] = type
        }

        // isNullOrEmpty lets affiliateCode be used as non-null inside this block.
        if (!affiliateCode.isNullOrEmpty()) {
            map["cart:affiliatecd"] = affiliateCode
        }

        if (source == AnalyticsEventName.SMS_CLICK || source == AnalyticsEventName.EMAIL_CLICK) {
            // Read when getAttributes runs, so it reflects the current last clicked link, not the
            // one at event creation.
            Ixleza.lastClickedIxlezaLink?.let { link ->
                map["debug:deepLink"] = link.toString()
            }
        }

        return map
    }

}
