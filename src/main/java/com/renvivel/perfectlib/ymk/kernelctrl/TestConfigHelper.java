/*
 * Singleton reader of mcsdk.ini in the debug folder, declaring three keys with defaults; the
 * nested holder creates the instance on the first getInstance call. isAlwaysFlushCountly reads
 * ALWAYS_FLUSH_COUNTLY and is false unless the file sets it to true.
 */
package com.renvivel.perfectlib.ymk.kernelctrl;

import android.util.Pair;

public final class TestConfigHelper extends BaseConfigHelper {
    private static final Pair flushCountlyConfig = Pair.create("ALWAYS_FLUSH_COUNTLY", Boolean.toString(false));
    private static final Pair shadeFinderLabConfig = Pair.create("SHADE_FINDER_LAB", "");
    private static final Pair tutorialTestingConfig = Pair.create("TUTORIAL_TESTING", Boolean.toString(false));
    /**
     * The pair's stored string, parsed with parseBoolean, becomes the fallback given to
     * getBoolConfig, which is false for both boolean keys here.
     */
    private boolean readBoolConfig(Pair pair) {
        return getBoolConfig((String) pair.first, Boolean.parseBoolean((String) pair.second));
    }

    public static TestConfigHelper getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    final String getConfigFileName() {
        return "mcsdk.ini";
    }

    @Override
    final Pair[] getDefaultConfigs() {
        return (new android.util.Pair[]{
                flushCountlyConfig,
                shadeFinderLabConfig,
                tutorialTestingConfig
        });
    }

    public final boolean isAlwaysFlushCountly() {
        return readBoolConfig(flushCountlyConfig);
    }

    static final class Holder {
        private static final TestConfigHelper INSTANCE = new TestConfigHelper();
    }
}
