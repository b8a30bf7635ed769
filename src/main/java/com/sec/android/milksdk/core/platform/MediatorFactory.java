package com.sec.android.milksdk.core.platform;

import com.sec.android.milksdk.core.Mediators.BaseMediator;

/**
 * Makes the app's default mediator, of the class the app sets before the SDK starts.
 */
public class MediatorFactory {

    private static Class<? extends BaseMediator> sDefault;

    public static void setDefault(Class<? extends BaseMediator> mediatorClass) {
        sDefault = mediatorClass;
    }

    /** a new mediator of the default class, or null when none is set or it can't be made */
    public static BaseMediator create() {
        try {
            return sDefault == null ? null : sDefault.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
