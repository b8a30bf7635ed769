// Stand-in for the marketing SDK's failure to build a push notification.
package com.adobe.marketing.mobile.notificationbuilder;

public class NotificationConstructionFailedException extends Exception {
    public NotificationConstructionFailedException(String message) {
        super(message);
    }
}
