/*
 * An empty HashMap subclass from String keys to String values.
 */
package com.adobe.marketing.mobile;

import java.util.HashMap;

public final class AEPMessagingService$1 extends HashMap<String, String> {
}
