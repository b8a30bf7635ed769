/*
 * Static helpers for the ecom layer. They build cart billing-record payloads, wrap v4 delivery
 * dates in a Radon response, send a force-upgrade broadcast and bus event, and join strings into a
 * comma list. They also expose two identification strings built by the nested MobileId class. Each
 * string is built on the first request and then cached for the life of the process. Both share one
 * lock, and both read AppVersionUtil only after initializing it with the passed Context.
 */
package com.sec.android.milksdk.core.net.ecom;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import transform.Transformer;

import com.samsung.ecom.net.ecom.api.model.EcomBillingAccountProvider;
import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomBillingRecord;
import com.samsung.ecom.net.ecom.api.model.EcomCartExistingBillingRecordPayload;
import com.samsung.ecom.net.ecom.api.model.EcomWishlist;
import com.samsung.ecom.net.ecom.api.model.v4.EcomFulfillmentAvailableDeliveryDate;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSavedOption;
import com.samsung.ecom.net.radon.api.model.RadonDeliveryDatesAPIResultPayload;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;
import com.samsung.ecomm.api.krypton.InstoreInfo;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Wishlist;
import com.sec.android.milksdk.core.net.startclient.event.ForceUpgradeEvent;
import com.sec.android.milksdk.core.platform.EventBus2;
import com.sec.android.milksdk.core.util.AppVersionUtil;
import com.sec.android.milksdk.core.util.FeatureFlags;
import com.sec.android.milksdk.core.util.InstoreUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import res.AppResources;

public class EcomUtil
{
    public static final String LOG_TAG = "EcomUtil";

    /**
     * Builds a payload from a record id and billing info. The new record always gets the ECom
     * account provider. billingInfo is assigned directly, so the payload refers to the caller's
     * object.
     */
    public static EcomCartExistingBillingRecordPayload convertPaymentMethod(String billingRecordId, EcomBillingInfo billingInfo)
    {
        EcomCartExistingBillingRecordPayload existingBillingRecordPayload = new EcomCartExistingBillingRecordPayload();

        EcomBillingRecord er = new EcomBillingRecord();
        existingBillingRecordPayload.billingRecord = er;
        er.billingRecordId = billingRecordId;
        er.accountProvider = EcomBillingAccountProvider.ECom;

        existingBillingRecordPayload.billingInfo = billingInfo;
        return existingBillingRecordPayload;
    }

    /**
     * Same result as the id-based overload, with the id and billing info taken from the saved
     * option. A null savedOption throws NullPointerException at the first field read.
     */
    public static EcomCartExistingBillingRecordPayload convertPaymentMethod(EcomSavedOption savedOption)
    {
        EcomCartExistingBillingRecordPayload existingBillingRecordPayload = new EcomCartExistingBillingRecordPayload();

        EcomBillingRecord br = new EcomBillingRecord();
        existingBillingRecordPayload.billingInfo =  savedOption.billingInfo;
        br.accountProvider = EcomBillingAccountProvider.ECom;
        br.billingRecordId = savedOption.id;

        existingBillingRecordPayload.billingRecord = br;
        return existingBillingRecordPayload;
    }

    /**
     * Maps a null Wishlist to null and any other Wishlist to a newly constructed EcomWishlist.
     */
    public static Transformer<Wishlist, EcomWishlist> transformWishlistFunction =
            new Transformer<Wishlist, EcomWishlist>()
            {
                @Override
                public EcomWishlist apply( Wishlist wishlist )
                {
                    if( wishlist == null )
                    {
                        return null;
                    }
                    else
                    {
                        return new EcomWishlist();
                    }
                }
            };

    /**
     * The date ranges are filled in by the result payload's setDateRangesFromV4Data. The list is
     * handed over as received, including null or empty.
     */
    public static RadonResponsePayload<RadonDeliveryDatesAPIResultPayload> convertDeliveryDates( List<EcomFulfillmentAvailableDeliveryDate> availableDeliveryDates )
    {
        RadonResponsePayload<RadonDeliveryDatesAPIResultPayload> ret = new RadonResponsePayload<>();
        ret.result = new RadonDeliveryDatesAPIResultPayload( );
        ret.result.setDateRangesFromV4Data( availableDeliveryDates );
        return ret;
    }

    /**
     * Two notifications in fixed order: first a broadcast Intent with action "force_upgrade"
     * through ctx, then a ForceUpgradeEvent posted on a newly constructed EventBus2.
     */
    public static void startForceUpgrade(Context ctx)
    {
        Intent intent = new Intent();
        intent.setAction("force_upgrade");

        ctx.sendBroadcast(intent);
        EventBus2 bus2 = new EventBus2();
        bus2.post( new ForceUpgradeEvent() );
    }

    /**
     * Holds the lazily built agent and user-agent strings. Once built, a string is never rebuilt,
     * so later changes to the device or store state are not reflected.
     */
    private static class MobileId
    {
        private interface Value
        {
            /**
             * Number of trailing characters of Build.DEVICE used as the preload code.
             */
            int CARRIER_ABBR_LENGTH = 3;
            String PRELOAD_NOT = "SAM";
            String PRELOAD_WIFI = "WFI";
            String WIFI_ONLY_DEVICE_SUFFIX = "wifi";
        }

        /**
         * Single lock guarding both getters, so the first build of one string waits while the
         * other is being built.
         */
        private static Object sLock = new Object();
        /**
         * Volatile is required by the double-checked reads in get and getUserAgent, so another
         * thread sees the finished string and never a half-published one.
         */
        private static volatile String sAgent;
        private static volatile String sUserAgent;

        /**
         * Fields are joined with '_', so underscores inside the model, carrier and OS release are
         * turned into '-' to keep the separators unambiguous. The app name and product type are
         * appended unchanged. Layout: "##_" model _ carrier _ release _ appName _ productType _
         * version _ preloadCode.
         */
        private static String buildAgent( Context context )
        {
            StringBuilder sb = new StringBuilder();
            // Must run before the AppVersionUtil getters below.
            AppVersionUtil.init( context );

            String glu = AppVersionUtil.getVersionName();

            // Drops everything from the first character that is neither a digit nor a dot. For
            // example, "4.2.1-beta3" becomes "4.2.1".
            glu = glu.replaceAll("[^0-9\\.]+.*", "");

            String carrier = AppVersionUtil.getCarrier( context );

            // A null or empty carrier skips the rewrite. A null carrier is then appended by
            // StringBuilder as the text "null".
            if( !TextUtils.isEmpty( carrier ) )
            {
                // use '-' instead of '_'
                carrier = carrier.replace( '_', '-' );
                try
                {
                    // If encoding throws, the stack trace is printed and the dash-rewritten,
                    // unencoded carrier is used.
                    carrier = URLEncoder.encode( carrier, "utf-8" );
                }
                catch( UnsupportedEncodingException e )
                {
                    e.printStackTrace();
                }
            }

            String appName = context.getString( AppResources.app_name );
            return sb
                    .append( "##_" )
                    .append( AppVersionUtil.getModel().replace( '_', '-' ) )
                    .append( "_" )
                    .append( carrier )
                    .append( "_" )
                    .append( Build.VERSION.RELEASE.replace( '_', '-' ) )
                    .append( "_" )
                    .append( appName )
                    .append( "_" )
                    .append( AppVersionUtil.getProductType() )
                    .append( "_" )
                    .append( glu )
                    .append( "_" )
                    .append(buildPreloadCode(context))
                    .toString();

        }

        /**
         * Yields "WFI" for preloaded Wi-Fi builds, "SAM" for apps that are not preloaded or whose
         * device name is too short, and otherwise the device name's last three characters in upper
         * case.
         */
        private static String buildPreloadCode(Context context)
        {
            // system apps and updated system apps count as preloaded
            String preloadCode;
            boolean isPreloaded = (context.getApplicationInfo().flags & (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP|ApplicationInfo.FLAG_SYSTEM)) != 0;
            if(isPreloaded)
            {
                String device = Build.DEVICE;
                // contains() matches "wifi" anywhere in the device name and is case-sensitive.
                // This check runs before the length check, so "wifi" alone also gives "WFI".
                if(device.contains(Value.WIFI_ONLY_DEVICE_SUFFIX))
                {
                    preloadCode = Value.PRELOAD_WIFI;
                }
                else if( device.length() < Value.CARRIER_ABBR_LENGTH )
                {
                    // A device name shorter than three characters cannot supply a three-character
                    // code, and substring would throw on it.
                    preloadCode = Value.PRELOAD_NOT;
                }
                else{
                    // For example, device "abcxyz" gives substring "xyz" and code "XYZ".
                    String carrierCode = device.substring(device.length() - Value.CARRIER_ABBR_LENGTH);
                    preloadCode = carrierCode.toUpperCase();
                }
            }
            else
            {
                preloadCode = Value.PRELOAD_NOT;
            }
            return preloadCode;
        }

        /**
         * Unlike buildAgent, no field is rewritten or URL-encoded here. Example result:
         * "ShopSamsung-Android/4.2.1/SM-X (US;en;123)".
         */
        private static String buildUserAgent( Context context )
        {
            AppVersionUtil.init( context );

            String glu = AppVersionUtil.getVersionName();

            glu = glu.replaceAll( "[^0-9\\.]+.*", "" );

            String model = AppVersionUtil.getModel();
            String country = AppVersionUtil.getCountry();
            String language = AppVersionUtil.getLanguage();
            InstoreInfo instoreInfo = null;
            String shipToId = null;
            // The ship-to id is added only in in-store mode with non-null in-store info. Otherwise
            // the ";shipToId" segment is omitted entirely.
            if (InstoreUtil.isInstoreMode()) {
                instoreInfo = InstoreUtil.getInstoreInfo();
                if (instoreInfo != null) {
                    shipToId = instoreInfo.shipToId;
                }
            }
            return  "ShopSamsung-Android/" +
                    glu +
                    "/" +
                    model +
                    " (" +
                    country +
                    ";" +
                    language +
                    (shipToId != null ? ";"+shipToId : "") +
                    ")";
        }

        /**
         * The context is used only by the first successful call, and later calls return the cached
         * string whatever context they pass.
         */
        public static String get( Context context )
        {
            // double checked locking to limit once cost

            if ( sAgent == null)
            {
                synchronized ( sLock )
                {
                    // The second check inside the lock stops two threads that both saw null from
                    // building the string twice.
                    if ( sAgent == null)
                    {
                        sAgent = buildAgent( context );
                    }
                }
            }
            return sAgent;
        }

        /**
         * Same caching as get, so any in-store ship-to id is fixed by the state at the first call.
         */
        public static String getUserAgent( Context context )
        {
            // double checked locking to limit once cost
            if ( sUserAgent == null)
            {
                synchronized ( sLock )
                {
                    if ( sUserAgent == null)
                    {
                        sUserAgent = buildUserAgent( context );
                    }
                }
            }
            return sUserAgent;
        }
    }

    /**
     * Returns null for a null or empty list and also when every element is null or empty. Such
     * elements are skipped without adding a separator, so ["a", null, "", "b"] gives "a,b".
     */
    static public String csvFromList( List<String> strings )
    {
        if( strings == null || strings.isEmpty() )
        {
            return null;
        }

        StringBuilder sb = null;
        for( String value : strings )
        {
            if( value != null && !value.isEmpty() )
            {
                // The builder is created lazily so a comma goes only between kept values, and sb
                // == null shows that nothing was kept.
                if( sb == null )
                {
                    sb = new StringBuilder( );
                }
                else
                {
                    sb.append( "," );

                }
                sb.append( value );

            }
        }
        if( sb != null )
        {
            return sb.toString();
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns MobileId's cached agent string, building it on first use.
     */
    public static String getAgent( Context context )
    {
        return MobileId.get( context );
    }

    /**
     * Returns MobileId's cached user-agent string, building it on first use.
     */
    public static String getUserAgent( Context context )
    {
        return MobileId.getUserAgent( context );
    }

    /**
     * Both the feature flag and isInstoreTV must be true.
     */
    public static boolean isTvDeliverySchedulingAvailable( boolean isInstoreTV )
    {
        return FeatureFlags.isTvDeliverySchedulingEnabled() && isInstoreTV;
    }

}
