/*
 * Exposes an unmodifiable set holding HTTP status codes 200 and 202; modifying it throws.
 */
package com.adobe.marketing.mobile;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DeviceAttributesConstants {
    public static final Set<Integer> SUCCESS_RESPONSE_CODES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(200, 202)));
}
