package com.quavitro.conversation.sdk.controller.notification;

/**
 * SDK-side notification controller, extending {@link NotificationController}.
 */
public interface NotificationSDKController extends NotificationController {
}
