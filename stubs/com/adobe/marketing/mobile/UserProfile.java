// Stand-in for the marketing SDK's User Profile API: the user's attributes, merged into the ones
// kept (as JSON) in its data store; a null value removes an attribute.
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.services.NamedCollection;
import com.adobe.marketing.mobile.services.ServiceProvider;
import com.adobe.marketing.mobile.services.Log;

import org.json.JSONObject;

import java.util.Map;

public final class UserProfile {
    static final String KEY = "user_profile";

    private UserProfile() {
    }

    public static synchronized void updateUserAttributes(Map<String, Object> attributeMap) {
        NamedCollection store = ServiceProvider.getInstance().getDataStoreService().getNamedCollection("ADBUserProfile");
        try {
            JSONObject attributes = new JSONObject(store.getString(KEY, "{}"));
            for (Map.Entry<String, Object> entry : attributeMap.entrySet()) {
                if (entry.getValue() == null) {
                    attributes.remove(entry.getKey());
                } else {
                    attributes.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
                }
            }
            store.setString(KEY, attributes.toString());
        } catch (Exception e) {
            Log.warning("UserProfile", "UserProfile", "User attributes not updated: %s", e);
        }
    }
}
