// Stand-in for the marketing SDK's Edge request callback; no member of it is called in the app.
package com.adobe.marketing.mobile;

public interface EdgeCallback {
}
