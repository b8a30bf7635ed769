/*
 * Lists the SDK's event kinds. It also turns a ContextInfo into a flat string map of device, app
 * and SDK fields. The map is the same whichever constant toParams is called on.
 */
package co.ixleza.sdk

enum class EventKind {
    SCREEN_VIEW,
    START_VISIT,
    APP_VISIT,
    VIEW_HOTEL_RENTAL_PROGRESS,
    VIEW_CAR_RENTAL_PROGRESS,
    ADD_CAR_RENTAL_TO_CART,
    ADD_HOTEL_RENTAL_TO_CART,
    VIEW_ITEM,

    ADD_TO_CART,
    EMPTY_CART,
    APP_PUSH_TOKEN_SET,
    APP_PUSH_OPT_IN,
    APP_PUSH_OPT_OUT,
    APP_PUSH_OPENED,
    APP_PUSH_DELIVERED,
    DEVICE_ID_CREATED,
    VIEW_CATEGORY,
    USER,
    END_VISIT,
    CUSTOM,
    SELECT_SKU,
    VIEW_SEARCH,
    PURCHASE,
    LOW_OS_VERSION_METRIC,
    METRICS,
    ERROR,
    ACTIVE,
    INACTIVE;

    /**
     * Each optional field is added only when it is non-null, so missing data leaves its key out.
     * For example, size 1080x2400 gives "visit:resolutionx"="1080" and "visit:resolutiony"="2400".
     */
    fun toParams(contextInfo: ContextInfo): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        contextInfo.size?.let {
            map["visit:resolutionx"] = it.width.toString()
            map["visit:resolutiony"] = it.height.toString()
        }
        contextInfo.modelName?.let {
            map["useragent:modelname"] = it
        }
        contextInfo.platform?.let {
            map["useragent:platform"] = it
        }
        contextInfo.version?.let {
            map["useragent:version"] = it
        }
        contextInfo.deviceType?.let {
            map["useragent:devicetype"] = it
        }
        contextInfo.versionName?.let {
            map["app:versionname"] = it
        }
        contextInfo.versionBuild?.let {
            map["app:versionbuild"] = it
        }
        contextInfo.appId?.let {
            map["app:id"] = it
        }
        contextInfo.installDate?.let {
            map["app:installdate"] = it.toString()
        }
        // Written with no null check, so this key is present in every returned map.
        map["sdk:versionname"] = contextInfo.sdkVersion.toString()
        return map
    }

}
