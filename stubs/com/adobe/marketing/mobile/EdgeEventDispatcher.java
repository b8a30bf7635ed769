// Stand-in for the marketing SDK's Edge internal that dispatches an event on the hub.
package com.adobe.marketing.mobile;

public interface EdgeEventDispatcher {
    void call(Event event);
}
