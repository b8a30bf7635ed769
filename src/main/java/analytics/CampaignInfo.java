package analytics;

import java.util.Map;

/**
 * The campaign a deep link came from: its id and the link's UTM parameters, as the link carries
 * them.
 */
public class CampaignInfo {

    public String campaignId;
    public String utmCampaign;
    public String utmSource;
    public String utmMedium;
    public String sourceLabel;
    public String origin;

    /** the campaign of a link's parameters: cid (or utm_id), the utm_* values, source and origin */
    public static CampaignInfo fromParams(Map<String, String> params) {
        CampaignInfo info = new CampaignInfo();
        info.campaignId = params.containsKey("cid") ? params.get("cid") : params.get("utm_id");
        info.utmCampaign = params.get("utm_campaign");
        info.utmSource = params.get("utm_source");
        info.utmMedium = params.get("utm_medium");
        info.sourceLabel = params.containsKey("source") ? params.get("source") : info.utmSource;
        info.origin = params.get("origin");
        return info;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getOrigin() {
        return origin;
    }
}
