/*
 * Builds the URLs that the sign-in SDK opens or calls on the account server. Every URL passes
 * through buildUrl, which adds the https protocol when the base lacks it and, in staging mode,
 * puts a stg- marker right after that protocol. The ChromeUrl methods fill an SvcParamVO with the
 * caller's OAuth values and this device's details, encrypt it with the key from the shared
 * ServerConfig, and append the result as a locale and svcParam query to a path taken from that
 * config. Auth2 supplies the entry-point URL and a base URL chosen per API id.
 */
package com.sybebex.app.signin.sasdk.server;

import android.content.Context;
import android.util.Log;

import ic.DeviceInfo;
import ic.ServerConfig;
import ic.ServerMode;
import com.sybebex.app.signin.sasdk.common.Encryption;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlManager {

	public static final String HTTP_PROTOCOL = "http://";
	public static final String HTTPS_PROTOCOL = "https://";
	public static final String SA_SDK_PROTOCOL = "sasdk://";
	/**
	 * Captured once when the class is initialised and used by ChromeUrl. Auth2 calls
	 * ServerConfig.getInstance() on each call instead.
	 */
	private static ServerConfig serverConfig = ServerConfig.getInstance();

	public static class OspVer20 {

		/**
		 * Joins protocol, base and path with no separator, so the path must carry its own leading
		 * slash or query. baseUrl must be non-null, since contains throws NullPointerException on
		 * null.
		 */
		private static String buildUrl(String baseUrl, String path) {

			String prefix = HTTPS_PROTOCOL;

			// A base URL that already carries the https protocol gets no protocol prefix
			if (baseUrl.contains(HTTPS_PROTOCOL)) {
				// contains matches the protocol anywhere in the base, not only at its start.
				prefix = "";
			}
			// The staging marker goes directly after the https protocol, whether that protocol is
			// in the prefix or already in the base URL.
			if (ServerMode.stagingMode) {
				if (prefix.isEmpty()) {
					baseUrl = baseUrl.replace(HTTPS_PROTOCOL, HTTPS_PROTOCOL + "stg-");
				} else {
					prefix = prefix + "stg-";
				}
				Log.i("[SA_SDK]UrlManager",
						"xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx Staging Mode xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
			}

			String requesetUrl = prefix + baseUrl + path;
			Log.d("[SA_SDK]UrlManager", "SaAuthManager::getRequestURL _BaseURL : " + baseUrl + " _Path : " + path +
					" RequestUrl : " + requesetUrl);

			return requesetUrl;
		}

		public static String getRequestUrl(String baseUrl, String path) {
			return buildUrl(baseUrl, path);
		}

		public static class ChromeUrl {

			/**
			 * The sign-up URL carries the fullest device profile: country, client ids, model,
			 * unique id, physical address, OS version and competitor flag. It also carries the
			 * code challenge with method S256, response encryption flag Y and type "1".
			 */
			public static String getUrlForSignUp(Context context, final String clientId, final String replaceableClientId,
                    final String replaceableDevicePhysicalAddressText, final String redirectUri, final String state,
                    final String scope, final String codeChallenge, final String signature) {

				SvcParamVO vo = new SvcParamVO();

				vo.setCountryCode(DeviceInfo.getCountryCode(context));
				vo.setClientId(clientId);
				vo.setReplaceableClientId(replaceableClientId);
				vo.setReplaceableDevicePhysicalAddressText(replaceableDevicePhysicalAddressText);
				vo.setState(state);
				vo.setScope(scope);
				vo.setDeviceType("APP");
				vo.setDeviceModelID(DeviceInfo.getDeviceModelId());
				vo.setDeviceUniqueID(DeviceInfo.getDeviceUniqueId());
				vo.setDevicePhysicalAddressText(DeviceInfo.getDevicePhysicalAddress());
				vo.setDeviceOSVersion(DeviceInfo.getDeviceOsVersion());
				vo.setCompetitorDeviceYNFlag(DeviceInfo.getCompetitorDeviceFlag());
				vo.setredirect_uri(redirectUri);
				vo.setResponseEncryptionYNFlag("Y");
				vo.setResponseEncryptionType("1");
				vo.setcode_challenge(codeChallenge);
				vo.setcode_challenge_method("S256");
                // Device info is the prefix from DeviceInfo and the caller's signature, joined by
                // a vertical bar.
                vo.setDeviceInfo(DeviceInfo.getDeviceInfoPrefix() + "|" + signature);

                String encryptedSvcParam = "";

                // If encryption throws, the exception is logged and the query stays empty, so the
                // returned URL is the bare sign-up path with no svcParam. Every ChromeUrl method
                // below handles failure the same way.
                try {
                    encryptedSvcParam = String.format("?locale=%s&svcParam=%s",
                            DeviceInfo.getLocale(),
                            Encryption.encrypt(vo, serverConfig.getEncryptionKey()));
                } catch (Exception e) {
                    Log.i("[SA_SDK]UrlManager", "Exception during encryption - " + e);
                }

				// The config path is passed as buildUrl's base, so it receives the protocol and
				// any staging marker.
				return buildUrl(serverConfig.getSignUpPath(), encryptedSvcParam);
			}

			/**
			 * Same fields as getUrlForSignUp plus the partner account's login id, birth date,
			 * first name and last name, and it also targets the sign-up path.
			 */
			public static String getUrlForSignUpWithPartnerAccount(Context context, final String clientId,
                    final String redirectUri, final String state, final String replaceableClientId,
                    final String replaceableDevicePhysicalAddressText, final String svcIptLgnId,
                    final String birthDate, final String firstName, final String lastName,
                    final String scope, final String codeChallenge, final String signature) {

				SvcParamVO vo = new SvcParamVO();
				vo.setCountryCode(DeviceInfo.getCountryCode(context));
				vo.setClientId(clientId);
				vo.setReplaceableClientId(replaceableClientId);
				vo.setReplaceableDevicePhysicalAddressText(replaceableDevicePhysicalAddressText);
				vo.setState(state);
				vo.setScope(scope);
				vo.setDeviceType("APP");
				vo.setDeviceModelID(DeviceInfo.getDeviceModelId());
				vo.setDeviceUniqueID(DeviceInfo.getDeviceUniqueId());
				vo.setDevicePhysicalAddressText(DeviceInfo.getDevicePhysicalAddress());
				vo.setDeviceOSVersion(DeviceInfo.getDeviceOsVersion());
				vo.setCompetitorDeviceYNFlag(DeviceInfo.getCompetitorDeviceFlag());
				vo.setSvcIptLgnID(svcIptLgnId);
				vo.setBirthDate(birthDate);
				vo.setFirstName(firstName);
				vo.setLastName(lastName);
				vo.setredirect_uri(redirectUri);
				vo.setResponseEncryptionYNFlag("Y");
				vo.setResponseEncryptionType("1");
				vo.setcode_challenge(codeChallenge);
				vo.setcode_challenge_method("S256");
				vo.setDeviceInfo(DeviceInfo.getDeviceInfoPrefix() + "|" + signature);

				String encryptedSvcParam = "";

				try {
					encryptedSvcParam = String.format("?locale=%s&svcParam=%s",
                            DeviceInfo.getLocale(),
                            Encryption.encrypt(vo, serverConfig.getEncryptionKey()));
				} catch (Exception e) {
                    Log.i("[SA_SDK]UrlManager", "Exception during encryption - " + e);
                }

				return buildUrl(serverConfig.getSignUpPath(), encryptedSvcParam);
			}

			/**
			 * The sign-in URL carries the sign-up device fields plus the login id and
			 * replaceableClientConnectYN, without the name and birth-date fields, and targets the
			 * sign-in path.
			 */
			public static String getUrlForSignIn(Context context, String clientId, String redirectUri,
			                                     String state, String replaceableClientId,
			                                     String replaceableDevicePhysicalAddressText,
			                                     String svcIptLgnId, String scope,
			                                     String codeChallenge, String replaceableClientConnectYN,
                                                 String signature) {

				SvcParamVO vo = new SvcParamVO();
				vo.setCountryCode(DeviceInfo.getCountryCode(context));
				vo.setClientId(clientId);
				vo.setReplaceableClientId(replaceableClientId);
				vo.setReplaceableDevicePhysicalAddressText(replaceableDevicePhysicalAddressText);
				vo.setState(state);
				vo.setScope(scope);
				vo.setDeviceType("APP");
				vo.setDeviceModelID(DeviceInfo.getDeviceModelId());
				vo.setDeviceUniqueID(DeviceInfo.getDeviceUniqueId());
				vo.setDevicePhysicalAddressText(DeviceInfo.getDevicePhysicalAddress());
				vo.setDeviceOSVersion(DeviceInfo.getDeviceOsVersion());
				vo.setCompetitorDeviceYNFlag(DeviceInfo.getCompetitorDeviceFlag());
				vo.setSvcIptLgnID(svcIptLgnId);
				vo.setredirect_uri(redirectUri);
				vo.setResponseEncryptionYNFlag("Y");
				vo.setResponseEncryptionType("1");
				vo.setcode_challenge(codeChallenge);
				vo.setcode_challenge_method("S256");
				vo.setReplaceableClientConnectYN(replaceableClientConnectYN);
				vo.setDeviceInfo(DeviceInfo.getDeviceInfoPrefix() + "|" + signature);

                String encryptedSvcParam = "";

                try {
                    encryptedSvcParam = String.format("?locale=%s&svcParam=%s",
                            DeviceInfo.getLocale(),
                            Encryption.encrypt(vo, serverConfig.getEncryptionKey()));
                } catch (Exception e) {
                    Log.i("[SA_SDK]UrlManager", "Exception during encryption - " + e);
                }

				return buildUrl(serverConfig.getSignInPath(), encryptedSvcParam);
			}

			/**
			 * This and the three methods below fill only country, client id, state, redirect URI,
			 * the response-encryption fields and device info; no device model, ids or code
			 * challenge are sent.
			 */
			public static String getUrlForSignOut(Context context, String clientId, String redirectUri,
			                                      String state, String signature) {

				SvcParamVO vo = new SvcParamVO();

				vo.setCountryCode(DeviceInfo.getCountryCode(context));
				vo.setClientId(clientId);
				vo.setState(state);
				vo.setredirect_uri(redirectUri);
				vo.setResponseEncryptionYNFlag("Y");
				vo.setResponseEncryptionType("1");
				vo.setDeviceInfo(DeviceInfo.getDeviceInfoPrefix() + "|" + signature);

                String encryptedSvcParam = "";

                try {
                    encryptedSvcParam = String.format("?locale=%s&svcParam=%s",
                            DeviceInfo.getLocale(),
                            Encryption.encrypt(vo, serverConfig.getEncryptionKey()));
                } catch (Exception e) {
                    Log.i("[SA_SDK]UrlManager", "Exception during encryption - " + e);
                }

				return buildUrl(serverConfig.getSignOutPath(), encryptedSvcParam);
			}

			/**
			 * Built on the sign-in path, the same path getUrlForSignIn uses, but with the smaller
			 * field set, so the two differ only in svcParam content.
			 */
			public static String getUrlForUserProfileData(Context context, String clientId,
			                                              String redirectUri, String state, String signature) {

				SvcParamVO vo = new SvcParamVO();

				vo.setCountryCode(DeviceInfo.getCountryCode(context));
				vo.setClientId(clientId);
				vo.setState(state);
				vo.setredirect_uri(redirectUri);
				vo.setResponseEncryptionYNFlag("Y");
				vo.setResponseEncryptionType("1");
				vo.setDeviceInfo(DeviceInfo.getDeviceInfoPrefix() + "|" + signature);

                String encryptedSvcParam = "";

                try {
                    encryptedSvcParam = String.format("?locale=%s&svcParam=%s",
                            DeviceInfo.getLocale(),
                            Encryption.encrypt(vo, serverConfig.getEncryptionKey()));
                } catch (Exception e) {
                    Log.i("[SA_SDK]UrlManager", "Exception during encryption - " + e);
                }

				return buildUrl(serverConfig.getSignInPath(), encryptedSvcParam);
			}

			/**
			 * Same reduced field set as sign-out, sent to the confirm-password path.
			 */
			public static String getUrlForConfirmPassword(Context context, String clientId,
			                                                   String redirectUri, String state, String signature) {

				SvcParamVO vo = new SvcParamVO();

				vo.setCountryCode(DeviceInfo.getCountryCode(context));
				vo.setClientId(clientId);
				vo.setState(state);
				vo.setredirect_uri(redirectUri);
				vo.setResponseEncryptionYNFlag("Y");
				vo.setResponseEncryptionType("1");
				vo.setDeviceInfo(DeviceInfo.getDeviceInfoPrefix() + "|" + signature);

                String encryptedSvcParam = "";

                try {
                    encryptedSvcParam = String.format("?locale=%s&svcParam=%s",
                            DeviceInfo.getLocale(),
                            Encryption.encrypt(vo, serverConfig.getEncryptionKey()));
                } catch (Exception e) {
                    Log.i("[SA_SDK]UrlManager", "Exception during encryption - " + e);
                }

                return buildUrl(serverConfig.getConfirmPasswordPath(), encryptedSvcParam);
			}

			/**
			 * Same reduced field set as sign-out, sent to the change-password path.
			 */
			public static String getUrlForChangePassword(Context context, String clientId,
			                                                 String redirectUri, String state, String signature) {

				SvcParamVO vo = new SvcParamVO();

				vo.setCountryCode(DeviceInfo.getCountryCode(context));
				vo.setClientId(clientId);
				vo.setState(state);
				vo.setredirect_uri(redirectUri);
				vo.setResponseEncryptionYNFlag("Y");
				vo.setResponseEncryptionType("1");
                vo.setDeviceInfo(DeviceInfo.getDeviceInfoPrefix() + "|" + signature);

                String encryptedSvcParam = "";

                try {
                    encryptedSvcParam = String.format("?locale=%s&svcParam=%s",
                            DeviceInfo.getLocale(),
                            Encryption.encrypt(vo, serverConfig.getEncryptionKey()));
                } catch (Exception e) {
                    Log.i("[SA_SDK]UrlManager", "Exception during encryption - " + e);
                }

				return buildUrl(serverConfig.getChangePasswordPath(), encryptedSvcParam);
			}

			/** The value URL-encoded as UTF-8 for a query; null gives an empty string. */
			public static String getUrlEncoded(String value) {
				if (value == null) {
					return "";
				}
				try {
					return URLEncoder.encode(value, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java platform must support, so this fallback to the
					// raw value is not expected to run.
					return value;
				}
			}

			private ChromeUrl() {
			}
		}

		public static class Auth2 {

			/**
			 * The entry point is built on the login base URL, so the https prefix and staging
			 * marker apply to it.
			 */
			static String getEntryPointUrl() {
				return buildUrl(ServerConfig.getInstance().getLoginBaseUrl(), "/accounts/ANDROIDSDK/getEntryPoint");
			}

			static String getWhoAreYouUrl() {
				// Returned as a fixed string without buildUrl, so staging mode never changes it.
				return "https://auth2.account.example/v2/license/open/whoareyou";
			}

			/**
			 * The base URL of a request to the account server: the login (IDM) server for the entry
			 * point (102) and the connected-service page (112), the auth server for the others.
			 */
			public static String getBaseUrlForAPI(int apiId) {
				ServerConfig config = ServerConfig.getInstance();
				String host = apiId == 102 || apiId == 112 ? config.getLoginBaseUrl() : config.getAuthBaseUrl();
				// The empty path makes the result just the protocol, any staging marker and the
				// host.
				return buildUrl(host, "");
			}

			private Auth2() {}

		}

		/**
		 * Holds only nested static classes; the private constructor prevents instances.
		 */
		private OspVer20() {}
	}

}
