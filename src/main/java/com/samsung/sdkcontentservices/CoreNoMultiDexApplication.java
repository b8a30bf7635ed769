package com.samsung.sdkcontentservices;

/**
 * The content services' application for builds without multidex; the component has nothing to
 * inject into it.
 */
public class CoreNoMultiDexApplication extends CoreApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        INJECTOR.inject(this);
    }
}
