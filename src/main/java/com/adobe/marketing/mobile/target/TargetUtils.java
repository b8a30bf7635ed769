package com.adobe.marketing.mobile.target;

import com.adobe.marketing.mobile.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Defines a list of utility functions for the Target extension.
 */
public final class TargetUtils {

	/**
	 * Given a string representing a sequence of query parameters, extract the parameters into a map of <Key,Value> pairs.
	 *
	 * @param queryParameters the query parameters to extract
	 * @return null for a null or empty query params string, otherwise a {@code HashMap<String, String>} which could be empty in case of malformed query params.
	 */
	public static HashMap<String, String> extractQueryParameters(String queryParameters) {
		// A null or empty input gives null, but input with no usable pairs gives an empty map, so
		// callers must handle both.
		if (StringUtils.isNullOrEmpty(queryParameters)) {
			return null;
		}

		HashMap<String, String> extractedParams = new HashMap<>();

		//Sample queryParamString: e=9XXXX7&t=b%3D3XXXX7%26h%3D
		String[] parameters = queryParameters.split("&");

		for (String param : parameters) {
			if (StringUtils.isNullOrEmpty(param)) {
				continue;
			}

			// The limit of 2 keeps any further '=' in the value: "a=1=2" gives key "a", value
			// "1=2". Values are not URL-decoded, and a repeated key keeps its last value.
			String[] keyValue = param.split("=", 2);
			// Pairs with no '=' or with an empty key or value are skipped instead of failing the
			// whole string.
			if (keyValue.length != 2 || keyValue[0].isEmpty() || keyValue[1].isEmpty()) {
				continue;
			}
			extractedParams.put(keyValue[0], keyValue[1]);
		}

		return extractedParams;
	}

	public static boolean isNullOrEmpty(final List list) {
		return list == null || list.isEmpty();
	}

	public static boolean isNullOrEmpty(final Map<?, ?> map) {
		return map == null || map.isEmpty();
	}

}
