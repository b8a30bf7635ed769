/*
 * Detects at class load which optional feature modules are bundled, by trying to instantiate each
 * module's provider class by name, and exposes the result as SUPPORT_* flags. Each flag is true
 * exactly when its provider instance was created. The provider fields are declared above the
 * static blocks, so Java's textual static initialisation order sets them before any flag reads
 * them. checkModuleVersion then requires every bundled module to report the same version string as
 * this class, and fails fast with VersionMismatchError.
 */
package com.renvivel.perfectlib.internal;

import android.text.TextUtils;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.VersionMismatchError;

import java.lang.reflect.Constructor;

public final class ModuleConfig {
    /**
     * Implemented by each optional module class; the module name appears in mismatch errors, and
     * the version name is compared with the version this class expects.
     */
    interface Provider {
        String getModuleName();
        String getVersionName();
    }

    /**
     * Each provider is null when its class is absent, has no no-argument constructor, throws while
     * constructing, or does not implement Provider.
     */
    private static final Provider faceTrackingProvider = createProvider("com.renvivel.perfectlib.internal.ModuleFaceTracking");
    private static final Provider cosmeticProvider = createProvider("com.renvivel.perfectlib.internal.ModuleCosmetic");
    private static final Provider effectProfileProvider = createProvider("com.renvivel.perfectlib.internal.ModuleEffectProfile");
    private static final Provider handlerCoreProvider = createProvider("com.renvivel.perfectlib.internal.ModuleHandlerCore");
    private static final Provider productHandlerProvider = createProvider("com.renvivel.perfectlib.internal.ModuleProductHandler");
    private static final Provider recommendationHandlerProvider = createProvider("com.renvivel.perfectlib.internal.ModuleRecommendationHandler");
    private static final Provider shadeFinderProvider = createProvider("com.renvivel.perfectlib.internal.ModuleShadeFinder");
    private static final Provider skinCareProvider = createProvider("com.renvivel.perfectlib.internal.ModuleSkinCare");
    private static final Provider faceAttributeProvider = createProvider("com.renvivel.perfectlib.internal.ModuleFaceAttribute");
    private static final Provider handProvider = createProvider("com.renvivel.perfectlib.internal.ModuleHand");
    private static final Provider handProfileProvider = createProvider("com.renvivel.perfectlib.internal.ModuleHandProfile");
    private static final Provider tutorialProvider = createProvider("com.renvivel.perfectlib.internal.ModuleTutorial");
    private static final Provider hairStylistProvider = createProvider("com.renvivel.perfectlib.internal.ModuleHairStylist");
    private static final Provider accessoryProvider = createProvider("com.renvivel.perfectlib.internal.ModuleAccessory");
    private static final Provider accessoryProfileProvider = createProvider("com.renvivel.perfectlib.internal.ModuleAccessoryProfile");

    /**
     * Fixed once at class load, so a module not detected then stays unsupported for the life of
     * this class.
     */
    public static final boolean SUPPORT_FACE_TRACKING;
    static {
        SUPPORT_FACE_TRACKING = faceTrackingProvider != null;
        Log.d("ModuleConfig", "SUPPORT_FACE_TRACKING=" + SUPPORT_FACE_TRACKING);
    }

    public static final boolean SUPPORT_MAKEUP;
    static {
        // SUPPORT_MAKEUP depends on the ModuleCosmetic provider.
        SUPPORT_MAKEUP = cosmeticProvider != null;
        Log.d("ModuleConfig", "SUPPORT_MAKEUP=" + SUPPORT_MAKEUP);
    }

    public static final boolean SUPPORT_SHADE_FINDER;
    static {
        SUPPORT_SHADE_FINDER = shadeFinderProvider != null;
        Log.d("ModuleConfig", "SUPPORT_SHADE_FINDER=" + SUPPORT_SHADE_FINDER);
    }

    public static final boolean SUPPORT_SKIN_CARE_3;
    static {
        // SUPPORT_SKIN_CARE_3 depends on the ModuleSkinCare provider.
        SUPPORT_SKIN_CARE_3 = skinCareProvider != null;
        Log.d("ModuleConfig", "SUPPORT_SKIN_CARE_3=" + SUPPORT_SKIN_CARE_3);
    }

    public static final boolean SUPPORT_EFFECT_PROFILE;
    static {
        SUPPORT_EFFECT_PROFILE = effectProfileProvider != null;
        Log.d("ModuleConfig", "SUPPORT_EFFECT_PROFILE=" + SUPPORT_EFFECT_PROFILE);
    }

    public static final boolean SUPPORT_HANDLER_CORE;
    static {
        SUPPORT_HANDLER_CORE = handlerCoreProvider != null;
        Log.d("ModuleConfig", "SUPPORT_HANDLER_CORE=" + SUPPORT_HANDLER_CORE);
    }

    public static final boolean SUPPORT_PRODUCT_HANDLER;
    static {
        SUPPORT_PRODUCT_HANDLER = productHandlerProvider != null;
        Log.d("ModuleConfig", "SUPPORT_PRODUCT_HANDLER=" + SUPPORT_PRODUCT_HANDLER);
    }

    public static final boolean SUPPORT_RECOMMENDATION_HANDLER;
    static {
        SUPPORT_RECOMMENDATION_HANDLER = recommendationHandlerProvider != null;
        Log.d("ModuleConfig", "SUPPORT_RECOMMENDATION_HANDLER=" + SUPPORT_RECOMMENDATION_HANDLER);
    }

    public static final boolean SUPPORT_FACE_ATTRIBUTE;
    static {
        SUPPORT_FACE_ATTRIBUTE = faceAttributeProvider != null;
        Log.d("ModuleConfig", "SUPPORT_FACE_ATTRIBUTE=" + SUPPORT_FACE_ATTRIBUTE);
    }

    public static final boolean SUPPORT_HAND;
    static {
        SUPPORT_HAND = handProvider != null;
        Log.d("ModuleConfig", "SUPPORT_HAND=" + SUPPORT_HAND);
    }

    public static final boolean SUPPORT_HAND_PROFILE;
    static {
        SUPPORT_HAND_PROFILE = handProfileProvider != null;
        Log.d("ModuleConfig", "SUPPORT_HAND_PROFILE=" + SUPPORT_HAND_PROFILE);
    }

    public static final boolean SUPPORT_TUTORIAL;
    static {
        SUPPORT_TUTORIAL = tutorialProvider != null;
        Log.d("ModuleConfig", "SUPPORT_TUTORIAL=" + SUPPORT_TUTORIAL);
    }

    public static final boolean SUPPORT_HAIR_STYLIST;
    static {
        SUPPORT_HAIR_STYLIST = hairStylistProvider != null;
        Log.d("ModuleConfig", "SUPPORT_HAIR_STYLIST=" + SUPPORT_HAIR_STYLIST);
    }

    public static final boolean SUPPORT_ACCESSORY;
    static {
        SUPPORT_ACCESSORY = accessoryProvider != null;
        Log.d("ModuleConfig", "SUPPORT_ACCESSORY=" + SUPPORT_ACCESSORY);
    }

    public static final boolean SUPPORT_ACCESSORY_PROFILE;
    static {
        SUPPORT_ACCESSORY_PROFILE = accessoryProfileProvider != null;
        Log.d("ModuleConfig", "SUPPORT_ACCESSORY_PROFILE=" + SUPPORT_ACCESSORY_PROFILE);
    }

    // Instantiates an optional module by reflection; null when the module is not bundled.
    private static Provider createProvider(final String className) {
        try {
            final Class<?> clazz = Class.forName(className);
            // getDeclaredConstructor also finds constructors that are not public, such as the
            // implicit constructors of the package-private module classes in this package.
            final Constructor<?> defaultConstructor = clazz.getDeclaredConstructor();
            return (Provider) defaultConstructor.newInstance();
        } catch (final ClassNotFoundException ex) {
            Log.d("ModuleConfig", "[getProvider] No " + className + " definition found");
        } catch (final NoSuchMethodException ex) {
            Log.e("ModuleConfig", "[getProvider] No default constructor for " + className);
        } catch (final Throwable error) {
            Log.e("ModuleConfig", "[getProvider] Failed to invoke default constructor of " + className + " because of " + error.getClass().getSimpleName());
        }
        return null;
    }

    /**
     * Absent modules are skipped; the first bundled module whose version differs throws at once,
     * so any modules after it in the array go unchecked. For example, a hand module reporting a
     * different version throws with PerfectLibHand in the message.
     */
    public static void checkModuleVersion() {
        // Lists all fifteen providers; a new provider field must be added here too, or its version
        // is never checked.
        for (final Provider provider : new Provider[]{
                faceTrackingProvider,
                cosmeticProvider,
                effectProfileProvider,
                handlerCoreProvider,
                productHandlerProvider,
                recommendationHandlerProvider,
                shadeFinderProvider,
                skinCareProvider,
                faceAttributeProvider,
                handProvider,
                handProfileProvider,
                tutorialProvider,
                hairStylistProvider,
                accessoryProvider,
                accessoryProfileProvider,
        }) {
            if (provider != null) {
                // TextUtils.equals treats null as unequal to a non-null string, so a provider
                // returning a null version also fails the check.
                if (!TextUtils.equals("5.13.1.95112008", provider.getVersionName())) {
                    throw new VersionMismatchError("Expected module version of '" + provider.getModuleName() + "' is 5.13.1.95112008 but " + provider.getVersionName());
                }
            }
        }
    }
}
