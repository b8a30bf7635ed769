/*
 * A non-persistent event named "empty_cart" that carries no attributes.
 */
package co.ixleza.sdk;

import java.util.HashMap;

public final class EmptyCartEvent implements AnalyticsEvent {
    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public HashMap<String, String> getAttributes() {
        // Returns a new empty map on each call, not a shared instance.
        return new HashMap<>();
    }

    @Override
    public String name() {
        return "empty_cart";
    }
}
