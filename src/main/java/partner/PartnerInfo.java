package partner;

/**
 * The partner identity that signed JSON-RPC calls carry: partner id, app id and the signature
 * algorithm ("md5", "sha1" or "sha256").
 */
public class PartnerInfo {

    private static final PartnerInfo INSTANCE = new PartnerInfo();

    private String mPartnerId;
    private String mAppId;
    private String mSignatureAlgorithm = "md5";

    public static PartnerInfo getInstance() {
        return INSTANCE;
    }

    public synchronized String getPartnerId() {
        return mPartnerId;
    }

    public synchronized void setPartnerId(String partnerId) {
        mPartnerId = partnerId;
    }

    public synchronized String getAppId() {
        return mAppId;
    }

    public synchronized void setAppId(String appId) {
        mAppId = appId;
    }

    public synchronized String getSignatureAlgorithm() {
        return mSignatureAlgorithm;
    }

    public synchronized void setSignatureAlgorithm(String signatureAlgorithm) {
        mSignatureAlgorithm = signatureAlgorithm;
    }
}
