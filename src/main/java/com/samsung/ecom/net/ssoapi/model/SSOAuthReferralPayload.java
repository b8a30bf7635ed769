/*
 * Plain public string fields carrying referral details: channel id, market id, name, referral URL,
 * sid and the njv_ values.
 */
package com.samsung.ecom.net.ssoapi.model;

public class SSOAuthReferralPayload {

	public String cid;    /* Channel ID */
	public String marketid;
	public String name;
	public String njv_aid;
	public String njv_cid;
	public String njv_ip;
	public String njv_time;
	public String njv_token;
	public String njv_ua;
	public String ref_url; /* Referal URL */
	public String sid;
}
