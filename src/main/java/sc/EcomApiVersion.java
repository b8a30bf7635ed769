package sc;

/**
 * The versions of the ecom API; toString gives the version as it goes into request paths.
 */
public enum EcomApiVersion {
    API_VERSION_1("v1"),
    API_VERSION_2("v2"),
    API_VERSION_3("v3"),
    API_VERSION_4("v4"),
    API_VERSION_4_1("v4.1"),
    /** the version the ecom (v3) calls use unless told otherwise */
    API_VERSION_DEFAULT_ECOM("v3"),
    /** the version the radon (v4) calls use unless told otherwise */
    API_VERSION_DEFAULT_RADON("v4");

    private final String mVersion;

    EcomApiVersion(String version) {
        mVersion = version;
    }

    @Override
    public String toString() {
        return mVersion;
    }

    /**
     * The version an object's schema version names ("3", "3.0", "v3", "4.1" …); schema versions
     * from 4 up that are not 4.1 read as 4, anything else as 3.
     */
    public static EcomApiVersion getApiVersion(String schemaVersion) {
        if (schemaVersion == null) {
            return API_VERSION_3;
        }
        String v = schemaVersion.trim().toLowerCase(java.util.Locale.ROOT);
        if (v.startsWith("v")) {
            v = v.substring(1);
        }
        if (v.equals("4.1")) {
            return API_VERSION_4_1;
        }
        if (v.equals("1") || v.startsWith("1.")) {
            return API_VERSION_1;
        }
        if (v.equals("2") || v.startsWith("2.")) {
            return API_VERSION_2;
        }
        String major = v.split("\\.", 2)[0];
        if (major.matches("\\d+") && new java.math.BigInteger(major).compareTo(java.math.BigInteger.valueOf(4)) >= 0) {
            return API_VERSION_4;
        }
        return API_VERSION_3;
    }
}
