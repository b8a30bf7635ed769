/*
 * Contract for an analytics event: a name, a map of string attributes, and whether it is
 * persistent.
 */
package co.ixleza.sdk;

import java.util.HashMap;

public interface AnalyticsEvent {
    public String name();
    public HashMap<String, String> getAttributes();
    public boolean isPersistent();
}
