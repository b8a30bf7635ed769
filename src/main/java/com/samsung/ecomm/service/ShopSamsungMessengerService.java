package com.samsung.ecomm.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Patterns;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import logging.Logger2;
import util.StringUtils2;

/**
 * Messenger service answering EPP status requests for an email address.
 */
public class ShopSamsungMessengerService extends Service {

    /**
     * Static, so pending requests are shared by every handler and service instance. All access is
     * synchronized on this map.
     */
    private static HashMap<String, HashSet<Message>> pendingRequests = new HashMap<>();

    /**
     * Target we publish for clients to send messages to MessageHandler.
     */
    final Messenger messenger = new Messenger(new MessageHandler());

    @Override
    public IBinder onBind(Intent intent) {
        Logger2.debug("ShopSamsungMessengerService", "onBind");
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger2.debug("ShopSamsungMessengerService", "onUnbind");
        // Pending requests are dropped here without any reply.
        synchronized (pendingRequests) {
            // Remove all remaining pending requests.
            pendingRequests.clear();
        }
        return super.onUnbind(intent);
    }

    /**
     * Handler of incoming messages from clients.
     * We expect a Bundle containing the email address (key=email).
     */
    public static class MessageHandler extends Handler {

        /**
         * what is always 1001. arg1 is 1 for registered, 0 for not registered, -2 for a missing
         * email and -3 for an invalid email. Any other code is sent as -1 with a generic error.
         * The given bundle must be non-null; it is modified and becomes obj.
         */
        private Message createResponse(int code, Bundle bundle) {
            Message response = Message.obtain();
            response.what = 1001; // EPP status method code.
            response.arg1 = code;
            switch (code) {
                case 1: // Registered.
                case 0: // Not registered.
                    break; // Already arg1 set.

                case -3:
                    bundle.putString("error_message", "Invalid email address.");
                    break;

                case -2:
                    bundle.putString("error_message", "Email address must be sent in a 'Bundle' (with key=email).");
                    break;

                default:
                    response.arg1 = -1; // Unknown code.
                    bundle.putString("error_message", "UNKNOWN: Contact Example Shop team");
                    break;
            }
            response.obj = bundle;
            return response;
        }

        /**
         * Groups requests by email. Message does not override equals, so every request is kept,
         * even two for the same address.
         */
        private void storePendingRequest(Message msg) {
            synchronized (pendingRequests) {
                Bundle requestData = (Bundle) msg.obj;
                String emailAddress = requestData.getString("email");

                // Find the HashSet containing pending client requests with the same email address.
                HashSet<Message> pendingMessages = pendingRequests.get(emailAddress);
                if (pendingMessages == null) { // No pending requests with the same email address.
                    pendingMessages = new HashSet<>(); // New hash set for pending messages thus far.
                    pendingRequests.put(emailAddress, pendingMessages); // Store the new hash set with the client request's email.
                }

                pendingMessages.add(msg); // Add the incoming request message to the set of pending messages.
            }

            // Called after the lock is released; replyToPending takes the same lock itself.
            replyAllPending();
        }

        /**
         * Only entries whose key equals emailAddress, ignoring case, get 1, and only when hasEPP
         * is true. Every other request gets 0. Each reply echoes the stored email. The map is
         * cleared afterwards, so each request is answered once.
         */
        private void replyToPending(String emailAddress, boolean hasEPP) {
            synchronized (pendingRequests) {
                for (Map.Entry pendingEntry : pendingRequests.entrySet()) {
                    for (Message pendingMessage : (HashSet<Message>) pendingEntry.getValue()) {
                        Bundle replyData = new Bundle();
                        replyData.putString("email", (String)pendingEntry.getKey());
                        if (((String)pendingEntry.getKey()).equalsIgnoreCase(emailAddress) && hasEPP) {
                            // Any pending request that is not the email address is for !hasEPP.
                            sendMessage(pendingMessage.replyTo, 1, replyData);
                        } else {
                            sendMessage(pendingMessage.replyTo, 0, replyData);
                        }
                    }
                }

                pendingRequests.clear(); // Remove all pending requests.
            }
        }

        private void sendCode(Messenger replyTo, int messageTypeCode) {
            sendMessage(replyTo, messageTypeCode, new Bundle());
        }

        /**
         * Send failures are logged and not rethrown. One unreachable client therefore does not
         * stop replies to the rest of the pending set.
         */
        private void sendMessage(Messenger replyTo, int messageTypeCode, Bundle bundle) {
            Message response = createResponse(messageTypeCode, bundle);
            Logger2.debug("ShopSamsungMessengerService", "Sending response what=" + response.what + " arg1=" + response.arg1 + " arg2=" + response.arg2);
            try {
                replyTo.send(response);
            } catch (Exception ex) {
                Logger2.logException("ShopSamsungMessengerService", "Error sending message", ex);
            }
        }

        private void replyAllPending() {
            // With a null address and false, every pending request, including the one just stored,
            // is answered with 0.
            replyToPending(null, false);
        }

        @Override
        public void handleMessage(Message msg) {
            Logger2.debug("ShopSamsungMessengerService", "handleMessage: Message received: what=" + msg.what);

            // Without replyTo no answer can be sent, so the message is dropped.
            if (msg.replyTo == null) {
                Logger2.error("ShopSamsungMessengerService", "Did not receive the sender address. Cannot reply, will not continue.");
                return;
            }

            switch (msg.what) {
                case 1001:
                    Bundle requestData = null;
                    // A non-Bundle obj throws ClassCastException, which is caught. requestData then
                    // stays null and the client gets -2.
                    try {
                        requestData = (Bundle)msg.obj;
                    } catch (Exception ex) {
                        Logger2.logException("ShopSamsungMessengerService", "Email not found for epp status", ex);
                    }
                    String email = requestData == null ? null : requestData.getString("email");
                    if (StringUtils2.isEmpty(email)) {
                        sendCode(msg.replyTo, -2);
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        Bundle replyData = new Bundle();
                        replyData.putString("email", email);
                        sendMessage(msg.replyTo, -3, replyData);
                    } else {
                        storePendingRequest(msg);
                    }
                    break;

                default:
                    // Send error back for un-recognized method code.
                    Message errorReply = Message.obtain(null, msg.what, -4, 0);
                    Bundle errorObj = new Bundle();
                    errorObj.putString("error_message", "Unrecognized method code: " + msg.what);
                    errorReply.obj = errorObj;
                    try {
                        msg.replyTo.send(errorReply);
                    } catch (Exception e) {
                        Logger2.logException("ShopSamsungMessengerService", "Error sending error message", e);
                    }

                    break;
            }
        }
    }
}
