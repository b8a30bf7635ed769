// Stand-in for the marketing SDK's Edge internal: the Edge Network environments.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class EdgeEndpoint {
    private EdgeEndpoint() {
    }

    public enum EdgeEnvironmentType {
        PROD("prod"), PRE_PROD("pre-prod"), INT("int");

        /** By lower-case name. */
        public static final Map<String, EdgeEnvironmentType> lookup = new HashMap<>();

        static {
            for (EdgeEnvironmentType type : values()) {
                lookup.put(type.value, type);
            }
        }

        private final String value;

        EdgeEnvironmentType(String value) {
            this.value = value;
        }
    }
}
