/*
 * Receives a device preference JSON object as a map of string keys to string values.
 */
package com.samsung.ecom.net.userprofile.api.result;

import java.util.HashMap;

/**
 * Gson fills this map from the object's pairs and rejects a repeated key.
 */
public class UserProfileGetPreferenceByDeviceIdResult extends HashMap<String, String> {
}
