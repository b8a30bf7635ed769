/*
 * Bridges calls arriving from Flutter to the Ixleza SDK singleton, one method per event name. Each
 * handler reads its arguments from the MethodCall held by the class, converts or validates them,
 * and then calls the matching Ixleza.getInstance() method. Simple events check that each required
 * argument is non-null and otherwise return silently. Structured payloads (orders, categories,
 * rental data) arrive as JSON strings and are parsed with JsonSerializer. A few shared helpers
 * normalize phone numbers, account types and push payloads so that the caller can pick among
 * overloads.
 */
package co.ixleza.fluttersdk

import android.content.Context

import co.ixleza.sdk.Customer
import co.ixleza.sdk.JsonSerializer
import co.ixleza.sdk.Order
import co.ixleza.sdk.ProductCategory
import co.ixleza.sdk.ScreenType
import co.ixleza.sdk.Ixleza
import co.ixleza.sdk.other.log.LogLevel
import co.ixleza.sdk.rental.addToCart.CarRentalAddToCart
import co.ixleza.sdk.rental.addToCart.HotelRentalAddToCart
import co.ixleza.sdk.rental.base.AccountType
import co.ixleza.sdk.rental.order.RentalOrder
import co.ixleza.sdk.rental.progress.CarRentalProgress
import co.ixleza.sdk.rental.progress.HotelRentalProgress

import io.flutter.plugin.common.MethodCall

import java.net.URL

import org.json.JSONObject

/**
 * Wraps a single MethodCall; a fresh instance is built per incoming call, so no state is carried
 * between events.
 */
class Handler (private val call: MethodCall) {

    /**
     * Initializes only when all three arguments are present; otherwise it does nothing. The Int
     * websiteId is widened to the Long the SDK expects.
     */
    fun handleInitialize(context: Context){
        val websiteId : Int? = call.argument<Int>("websiteId")
        val isDebugMode : Boolean? = call.argument<Boolean>("isDebugMode")
        val isMultipleWebsiteIdMode : Boolean? = call.argument<Boolean>("isMultipleWebsiteIdMode")
        if (websiteId != null && isDebugMode != null && isMultipleWebsiteIdMode != null) {
            Ixleza.getInstance().initialize(context, websiteId.toLong(), isDebugMode, isMultipleWebsiteIdMode)
        }
    }

    /**
     * Requires an "order" JSON string; the !! throws if the argument is absent.
     */
    fun handlePurchase(){
        val order : Order = JsonSerializer.orderFromJSON(JSONObject(call.argument<String>("order")!!))
        // A non-null but blank phone (for example "  ") causes the customer to be rebuilt from the
        // email alone. The hashed flag is kept, and a null isHashed counts as not hashed.
        if (order.customer.phone != null && order.customer.phone.isBlank()) {
            val email : String = order.customer.getEmail()
            val hashedCustomer : Boolean = order.customer.isHashed == true
            if(hashedCustomer) {
                val customer = Customer.createHashedCustomer(email)
                order.customer = customer
            } else {
                val customer = Customer.createCustomer(email)
                order.customer = customer
            }
        }
        Ixleza.getInstance().trackPurchase(order)
    }

    /**
     * Each value is read with getString, so non-string JSON values become their text form in the
     * resulting map.
     */
    fun jsonObjectToHashMap(jsonObject: JSONObject): HashMap<String, String> {
        val map = HashMap<String, String>()
        for (key in jsonObject.keys()) {
            map[key] = jsonObject.getString(key)
        }
        return map
    }

    /**
     * Keeps only the text after the last dot and upper-cases it, so "ScreenType.home" becomes
     * "HOME" before the enum lookup.
     */
    fun handleScreenView(){
        val typeString: String? = call.argument<String>("type")?.split(".")?.last()?.uppercase()
        val url : String? = call.argument<String>("url")
        if (url != null && typeString != null) {
            // valueOf throws IllegalArgumentException when no constant has that name.
            val type = ScreenType.valueOf(typeString)
            Ixleza.getInstance().trackScreenView(URL(url), type)
        }
    }

    fun handleAddToCart(){
        val id : String? = call.argument<String>("itemId")
        if (id != null) {
            Ixleza.getInstance().trackAddToCart(id)
        }
    }

    /**
     * Both ids are required; if either is missing, nothing is tracked.
     */
    fun handleViewItem() {
        val itemId : String? = call.argument<String>("itemId")
        val groupId : String? = call.argument<String>("groupId")
        if (itemId != null && groupId != null) {
            Ixleza.getInstance().trackViewItem(itemId, groupId)
        }
    }

    fun handleSelectSKU(){
        val groupId : String? = call.argument<String>("groupId")
        val feedId : String? = call.argument<String>("feedId")
        val itemId : String? = call.argument<String>("itemId")
        // All three ids must be present; note that the SDK receives them in the order groupId,
        // feedId, itemId.
        if (feedId != null && groupId != null && itemId != null) {
            Ixleza.getInstance().trackSelectSku(groupId, feedId, itemId)
        }
    }

    fun handleViewCategory() {
        // viewCategory and viewSearch read the same "productCategory" key and parse it the same
        // way; only the tracking call differs.
        val productCategory : ProductCategory = JsonSerializer.productCategoryFromJSON(JSONObject(call.argument<String>("productCategory")!!))
        Ixleza.getInstance().trackViewCategory(productCategory!!)
    }

    fun handleViewSearch() {
        val productCategory : ProductCategory = JsonSerializer.productCategoryFromJSON(JSONObject(call.argument<String>("productCategory")!!))
        Ixleza.getInstance().trackViewSearch(productCategory!!)
    }

    /**
     * A missing email becomes "". The phone decides which overload runs: with a numeric phone the
     * two-argument form is used, otherwise the email-only form.
     */
    fun handleLoggedIn() {
        val email = call.argument<String>("email")?:""
        val phone = getPhoneNumber("phone")
        if (phone != null) {
            Ixleza.getInstance().trackLoggedIn(email, phone)
        } else {
            Ixleza.getInstance().trackLoggedIn(email)
        }
    }

     /**
      * Unlike the plain login, email is required here, and the phone stays a String, defaulting to
      * "", rather than being converted to Long.
      */
     fun handleHashedLoggedIn(){
        val email = call.argument<String>("email")
        val phone = call.argument<String>("phone")?:""
        if (email != null) {
            Ixleza.getInstance().trackHashedLoggedIn(email, phone)
        }
    }

    /**
     * Follows the same email and phone overload choice as handleLoggedIn.
     */
    fun handleSignUp(){
        val email = call.argument<String>("email")?:""
        val phone = getPhoneNumber("phone")
        if (phone != null) {
            Ixleza.getInstance().trackSignUp(email, phone)
        } else {
            Ixleza.getInstance().trackSignUp(email)
        }
    }


    /**
     * Email is required; a missing phone is sent as "".
     */
    fun handleHashedSignUp(){
        val email = call.argument<String>("email")
        val phone = call.argument<String>("phone")?:""
        if (email != null) {
            Ixleza.getInstance().trackHashedSignUp(email, phone)
        }
    }

    /**
     * Picks one of four overloads by which optional values exist. For example, phone 123 with
     * accountType "LEISURE" uses the first branch, while "leisure" is not recognized and falls to
     * the phone-only branch.
     */
    fun handleAffiliateLoggedIn(){
        val email = call.argument<String>("email")?:""
        val phone = getPhoneNumber("phone")
        val affiliateNumber = call.argument<String>("affiliateNumber")?:""
        val accountType = getAccountType()

        if (phone != null && accountType != null) {
            // trackAffiliateLoggedIn(String emailAddress, Long phone, String affiliateNumber, AccountType accountType)
            Ixleza.getInstance().trackAffiliateLoggedIn(email, phone, affiliateNumber, accountType)
        } else if ( phone != null ){
            // trackAffiliateLoggedIn(String emailAddress, Long phone, String affiliateNumber)
            Ixleza.getInstance().trackAffiliateLoggedIn(email, phone, affiliateNumber)
        } else if (accountType != null){
            // trackAffiliateLoggedIn(String emailAddress, String affiliateNumber, AccountType accountType)
            Ixleza.getInstance().trackAffiliateLoggedIn(email, affiliateNumber, accountType)
        } else {
            // trackAffiliateLoggedIn(String emailAddress, String affiliateNumber)
            Ixleza.getInstance().trackAffiliateLoggedIn(email, affiliateNumber)
        }
    }

    /**
     * Email is required. The phone is passed only with a recognized account type; without one it
     * is dropped and the two-argument form is used.
     */
    fun handleHashedAffiliateLoggedIn(){
        val email = call.argument<String>("email")
        val phone = call.argument<String>("phone")?:""
        val affiliateNumber = call.argument<String>("affiliateNumber")?:""
        val accountType = getAccountType()

        if ( email == null ) {
            return
        } else if (accountType != null) {
            Ixleza.getInstance().trackAffiliateHashedLoggedIn(email, phone, affiliateNumber, accountType)
        } else {
            Ixleza.getInstance().trackAffiliateHashedLoggedIn(email, affiliateNumber)
        }
    }

    fun handleCustom(){
        val customName = call.argument<String>("eventName")
        // Both the event name and the extraData map must be present, or the event is skipped.
        val fields : HashMap<String, String>? = call.argument<HashMap<String, String>>("extraData")
        if (customName != null && fields != null) {
            Ixleza.getInstance().trackCustom(customName, fields)
        }
    }

    fun handleTextOptIn(){
        // Reads the phone from "phoneNumber" rather than "phone"; language defaults to "", and an
        // access key is required.
        val phone = getPhoneNumber("phoneNumber")
        val language = call.argument<String>("languageCode")?:""
        val accessKey = call.argument<String>("accessKey")
        if (phone != null && accessKey != null) {
            Ixleza.getInstance().trackTextOptIn(phone, accessKey, language)
        }
    }

    fun handleSetContextInfoTrackingEnabled(){
        val enabled = call.argument<Boolean>("setContextInfoTrackingEnabled")
        if(enabled != null) {
            Ixleza.getInstance().setIsContextInfoTrackingEnabled(enabled)
        }
    }

    fun handleSetLogLevel(){
        // Uses the same last-segment, upper-case conversion as screen views, for example
        // "LogLevel.debug" to "DEBUG".
        val levelString: String? = call.argument<String>("logLevel")?.split(".")?.last()?.uppercase()
        if(levelString != null) {
            val level = LogLevel.valueOf(levelString) as LogLevel
            Ixleza.getInstance().setLogLevel(level)
        }
    }

    //Car Rental
    fun handleCarRentalProgress(){
        // Each rental handler parses the JSON string stored under its own key; a missing argument
        // throws at the !!.
        val progress : CarRentalProgress = JsonSerializer.carRentalProgressFromJSON(JSONObject(call.argument<String>("carRentalProgress")!!))
        Ixleza.getInstance().trackCarRentalProgress(progress!!)
    }

    fun handleCarRentalAddToCart(){
        val addToCart : CarRentalAddToCart = JsonSerializer.carRentalAddToCartFromJSON(JSONObject(call.argument<String>("carRentalAddToCart")!!))
        Ixleza.getInstance().trackCarRentalAddToCart(addToCart!!)
    }

    //Hotel Rental
    fun handleHotelRentalProgress(){
        // The hotel payload is parsed from "hotelRentalProgress" the same way the car payload is.
        val progress : HotelRentalProgress = JsonSerializer.hotelRentalProgressFromJSON(JSONObject(call.argument<String>("hotelRentalProgress")!!))
        Ixleza.getInstance().trackHotelRentalProgress(progress!!)
    }

    fun handleHotelRentalAddToCart(){
        val addToCart : HotelRentalAddToCart = JsonSerializer.hotelRentalAddToCartFromJSON(JSONObject(call.argument<String>("hotelRentalAddToCart")!!))
        Ixleza.getInstance().trackHotelRentalAddToCart(addToCart!!)
    }

    //Rental Purchase
    fun handleRentalPurchase(){
        // The rental order is read from the "rentalOrder" key, separately from the plain order
        // used by handlePurchase.
        val order : RentalOrder = JsonSerializer.rentalOrderFromJSON(JSONObject(call.argument<String>("rentalOrder")!!))
        Ixleza.getInstance().trackRentalPurchase(order!!)
    }

    fun handleAppPushTokenSet(){
        // A missing token is sent as "", so this event is always tracked.
        val deviceToken : String = call.argument<String>("deviceToken")?:""
        Ixleza.getInstance().trackAppPushTokenSet(deviceToken)
    }

    fun handleAppPushOptIn(){
        Ixleza.getInstance().trackAppPushOptIn()
    }

    fun handleAppPushOptOut(){
        Ixleza.getInstance().trackAppPushOptOut()
    }

    /**
     * Opened and delivered events share getAppPushData, which turns the "appPush" JSON string into
     * a flat string map.
     */
    fun handleAppPushOpened(){
        val data = getAppPushData()
        if(data != null){
            Ixleza.getInstance().trackAppPushOpened(data!!)
        }
    }

    fun handleAppPushDelivered(){
        val data = getAppPushData()
        if(data != null){
            Ixleza.getInstance().trackAppPushDelivered(data!!)
        }
    }

    /**
     * The link is parsed with java.net.URL, which throws MalformedURLException for text it cannot
     * parse. When emitClick is given, the two-argument overload carries it; otherwise the SDK
     * default applies.
     */
    fun handleLink() {
        val link = call.argument<String>("link")?:""
        val url = URL(link)
        val emitClick = call.argument<Boolean>("emitClick")
        if (emitClick != null) {
            Ixleza.getInstance().trackLink(url, emitClick)
        } else {
            Ixleza.getInstance().trackLink(url)
        }
    }

    // Gets possible phone number as a Long from a phone number which is sometimes a Long and sometimes an Int
    fun getPhoneNumber(key: String): Long? {
        // The channel codec decodes integers that fit in 32 bits as Int and larger ones as Long.
        // For example, 4155550100 exceeds 2147483647 and arrives as Long. Any other type, such as
        // a String, yields null.
        val keyValue = call.argument<Any?>(key)
        return when (keyValue) {
            is Int -> keyValue.toLong()
            is Long -> keyValue
            else -> null
          }
    }

    /**
     * Matching is exact and case-sensitive; a missing or unrecognized value gives null, which
     * steers callers to the overloads without an account type.
     */
    fun getAccountType(): AccountType? {
        val accountTypeString = call.argument<String>("accountType")?:""

        if(accountTypeString == "BUSINESS") {
            return AccountType.BUSINESS
        } else if(accountTypeString == "LEISURE") {
            return AccountType.LEISURE
        }
        return null
    }

    fun getAppPushData(): Map<String, String>? {
        val appPush : String? = call.argument<String>("appPush")
        val jsonObject = JSONObject(appPush)
        return jsonObjectToHashMap(jsonObject)
    }

}
