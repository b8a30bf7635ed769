/*
 * Turns rental details, account data and car or hotel requests into flat string maps of tracking
 * attributes. Most builders start a fresh HashMap and leave out keys whose optional source value
 * is null. Car and hotel requests carry each start and end timestamp twice: once as a readable
 * US-locale date and once as the raw millisecond string. The token builders collect upper-case
 * option keys and add date parts from buildDateParams. They then pack the whole map into one
 * "cart:token" value of key=value pairs joined by "&". The class holds no state, so its methods
 * can be called in any order.
 */
package co.ixleza.sdk

import co.ixleza.sdk.rental.base.CarRentalRequest
import co.ixleza.sdk.rental.base.HotelRentalRequest
import co.ixleza.sdk.rental.base.RentalAccount
import co.ixleza.sdk.rental.base.RentalDetails
import co.ixleza.sdk.rental.base.RentalLocation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * @suppress
 */
internal class RentalParamMapper {
    
    fun buildDetailsParams(details: RentalDetails): HashMap<String, String> {
        return hashMapOf<String, String>().also { params ->
            if (details.ancillaryItems) {
                // The ancillary flag is always written, either as "true" or as "false".
                params["cart:ancillaryitems"] = "true"
            } else {
                params["cart:ancillaryitems"] = "false"
            }
            params["cart:step"] = details.stepNumber.toString()
            params["page:url"] = details.url.toString()
            // A null title or a null traveler count leaves its key out of the map.
            details.title?.let { params["page:title"] = it }
            details.travelersCount?.let { params["traveler:number"] = it.toString() }
        }
    }
    
    /**
     * The account type goes in as its identifier and the country of residence is always written;
     * age and affiliate number appear only when they are non-null.
     */
    fun buildAccountParams(account: RentalAccount): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        params["cart:accounttype"] = account.accountType.identifier
        account.age?.let { params["age"] = it.toString() }
        params["traveler:countryofresidence"] = account.countryOfResidence
        account.affiliateNumber?.let { params["cart:affiliatecd"] = it }
        return params
    }
    
    fun buildCarRentalParams(request: CarRentalRequest): HashMap<String, String> {
        return hashMapOf<String, String>().also { params ->
            request.code?.let { code ->
                params["cart:carcode"] = code
            }
            
            // The timestamp is read as epoch milliseconds and shown in the JVM default time zone.
            // For example, a Tuesday, 5 March at 14:05 prints as "Tue, Mar 05, 2:05 PM", with no
            // year.
            val simpleDateFormat1 = SimpleDateFormat("E, MMM dd, h:mm a", Locale.US)
            val pickup_day = simpleDateFormat1.format(Date(request.startTimestamp.toLong()))
            params["pickup:date"] = pickup_day
            
            val simpleDateFormat2 = SimpleDateFormat("E, MMM dd, h:mm a", Locale.US)
            val return_day = simpleDateFormat2.format(Date(request.endTimestamp.toLong()))
            params["dropoff:date"] = return_day
            
            // The raw millisecond values are also stored as decimal strings, so the exact instant
            // is kept next to the readable dates.
            params["cart:pickuptimestamp"] = (request.startTimestamp as Number).toLong().toString()
            params["cart:returntimestamp"] = (request.endTimestamp as Number).toLong().toString()
            
            var startParams: HashMap<String, String>? = null
            var dropParams: HashMap<String, String>? = null
            
            // Both locations go through the same helper, and the flag picks distinct key names, so
            // the pickup and drop-off keys never overwrite each other.
            request.startLocation?.let { startParams = buildLocationParams(it, true) }
            request.dropOffLocation?.let { dropParams = buildLocationParams(it, false) }
            
            startParams?.let { params.putAll(it) }
            dropParams?.let { params.putAll(it) }
        }
    }
    
    /**
     * Uses the same date handling as the car request under start/end key names; a null rental
     * location adds no location keys.
     */
    fun buildHotelRentalParams(request: HotelRentalRequest): HashMap<String, String> {
        return hashMapOf<String, String>().also { params ->
            val simpleDateFormat1 = SimpleDateFormat("E, MMM dd, h:mm a", Locale.US)
            val pickup_day = simpleDateFormat1.format(Date(request.startTimestamp.toLong()))
            params["start:date"] = pickup_day
            
            val simpleDateFormat2 = SimpleDateFormat("E, MMM dd, h:mm a", Locale.US)
            val return_day = simpleDateFormat2.format(Date(request.endTimestamp.toLong()))
            params["end:date"] = return_day
            
            params["cart:starttimestamp"] = request.startTimestamp.toString()
            params["cart:endtimestamp"] = (request.endTimestamp as Number).toLong().toString()
            
            var rentalParams: HashMap<String, String>? = null
            
            request.rentalLocation?.let { rentalParams = buildRentalLocationParams(it) }
            rentalParams?.let { params.putAll(it) }
        }
    }
    
    /**
     * isPickup selects the pickup key pair, otherwise the return/dropoff pair; both take the
     * location's code and title.
     */
    private fun buildLocationParams(location: RentalLocation, isPickup: Boolean): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        if (isPickup) {
            params["cart:pickup_location_cd"] = location.code
            params["pickup:location"] = location.title
        } else {
            params["cart:return_location_cd"] = location.code
            params["dropoff:location"] = location.title
        }
        return params
    }
    
    private fun buildRentalLocationParams(location: RentalLocation): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        params["cart:rental_location_cd"] = location.code
        params["rental:location"] = location.title
        return params
    }
    
    /**
     * Each element is turned into text and the elements are joined with commas, and the same
     * string is stored under both keys. For example, [A, B] gives "A,B" for item:id and for
     * items:ids.
     */
    fun buildItemParams(options: List<*>): HashMap<String, String> {
        return hashMapOf(
            "item:id" to options.joinToString(","),
            "items:ids" to options.joinToString(",")
        )
    }
    
    
    /**
     * Splits a date, seen in the JVM default time zone, into prefixed string parts for the token
     * maps.
     */
    fun buildDateParams(date: Date, prefix: String): HashMap<String, String> {
        val calendar = Calendar.getInstance()
        calendar.time = date
        
        val dayOfMonth: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based and no offset is added, so March is written as "2".
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        val minute = calendar.get(Calendar.MINUTE)
        val hour_of_day = calendar.get(Calendar.HOUR_OF_DAY) // 0 to 23
        
        // Hours 12 to 23 count as PM. On the 12-hour clock, 0 becomes 12 and 13 to 23 drop by 12,
        // so 00:07 gives HOUR 12, AM and 15:30 gives HOUR 3, PM.
        val amPm = if (hour_of_day >= 12) "PM" else "AM"
        
        val hour = when {
            hour_of_day == 0 -> 12
            hour_of_day > 12 -> hour_of_day - 12
            else -> hour_of_day
        }
        // Only the minute is zero-padded to two digits, for example 7 becomes "07". Every key
        // starts with the prefix, for example PICKUP_DAY.
        return hashMapOf(
            "${prefix}_DAY" to dayOfMonth.toString(),
            "${prefix}_MONTH" to month.toString(),
            "${prefix}_YEAR" to year.toString(),
            "${prefix}_MINUTE" to String.format("%02d", minute),
            "${prefix}_HOUR" to hour.toString(),
            "${prefix}_AM_PM" to amPm
        )
    }
    
    /**
     * Collects the car booking options under upper-case keys and returns them packed into one
     * cart:token string. A null isOneWay counts as false.
     */
    fun buildCarRentalTokenParams(isOneWay: Boolean?, details: RentalDetails, account: RentalAccount, request: CarRentalRequest): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        params["DEFAULT_OPTIONS"] = "true"
        params["RENTAL_ONEWAY"] = if(isOneWay == true) "true" else "false"
        // A missing pickup location writes the text "null" here, while a missing return location
        // leaves its key out. A null age likewise becomes "null" below.
        params["PICKUP_LOCATION_CODE"] = request.startLocation?.code.toString()
        request.dropOffLocation?.let {
            params["RETURN_LOCATION_CODE"] = it.code
        }
        params["BUSINESS_LEISURE"] = account.accountType.identifier
        params["AGE"] = account.age.toString()
        request.code?.let {
            params["CAR_GROUP_CODE"] = it
        }
        params["COUNTRY_OF_RESIDENCE_CODE"] = account.countryOfResidence
        account.affiliateNumber?.let {
            params["AWD_NUMBER"] = it
        }
        params["STEP_CODE"] = details.stepNumber.toString()
        
        params["STEP_CODE"] = details.stepNumber.toString()
        //start date components
        val startParams = buildDateParams(Date((request.startTimestamp as Number).toLong()), "PICKUP")
        // The PICKUP and RETURN prefixes keep the two date sets apart, so both can be merged into
        // the same map.
        val endParams = buildDateParams(Date((request.endTimestamp as Number).toLong()), "RETURN")
        params.putAll(startParams)
        params.putAll(endParams)
        // HashMap iteration order is not defined, so the order of pairs inside the token is not
        // fixed, and the values are not URL-encoded. For example, {AGE=30, STEP_CODE=2} may give
        // "AGE=30&STEP_CODE=2".
        val tokenWk = params.map {("${it.key}=${it.value}")}
        return hashMapOf("cart:token" to tokenWk.joinToString("&"))
    }
    
    /**
     * Hotel counterpart of the car token: ROOMS_COUNT and RENTAL_LOCATION_CODE appear only when
     * given, and the dates use the START and END prefixes.
     */
    fun buildHotelTokenParams(details: RentalDetails, account: RentalAccount, request: HotelRentalRequest, roomNumber: Int?): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        
        params["DEFAULT_OPTIONS"] = "true"
        params["BUSINESS_LEISURE"] = account.accountType.identifier
        params["AGE"] = account.age.toString()
        roomNumber?.let {
            params["ROOMS_COUNT"] = roomNumber.toString()
        }
        params["COUNTRY_OF_RESIDENCE_CODE"] = account.countryOfResidence
        account.affiliateNumber?.let {
            params["AWD_NUMBER"] = it
        }
        params["STEP_CODE"] = details.stepNumber.toString()
        request.rentalLocation?.let {
            params["RENTAL_LOCATION_CODE"] = it.code
        }
        
        //start date components
        val startParams = buildDateParams(Date((request.startTimestamp as Number).toLong()), "START")
        val endParams = buildDateParams(Date((request.endTimestamp as Number).toLong()), "END")
        
        params.putAll(startParams)
        params.putAll(endParams)
        val tokenWk = params.map {("${it.key}=${it.value}")}
        return hashMapOf("cart:token" to tokenWk.joinToString("&"))
    }
    
}
