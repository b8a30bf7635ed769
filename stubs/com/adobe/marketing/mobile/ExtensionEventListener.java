// Stand-in for the marketing SDK's listener an extension registers for a type and source.
package com.adobe.marketing.mobile;

public interface ExtensionEventListener {
    void hear(Event event);
}
