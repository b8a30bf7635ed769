/*
 * Binds to the messenger service in-process and exchanges messages with it as a client would.
 * setUp creates the service, wraps its binder in a Messenger and builds a client Messenger whose
 * handler copies each reply into replies. ask sends a request with the client as replyTo and idles
 * the main looper so the service's handling and the reply both run. It then returns the newest
 * reply.
 */
package com.samsung.ecomm.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A client bound to the messenger service asks for the EPP status of an email.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShopSamsungMessengerServiceTest {

    private Messenger service;
    private final List<Message> replies = new ArrayList<>();
    private Messenger client;

    @Before
    public void setUp() {
        ShopSamsungMessengerService bound = Robolectric.buildService(ShopSamsungMessengerService.class).create().get();
        service = new Messenger(bound.onBind(new Intent()));
        client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) keeps a copy, because the looper recycles msg once
                // handleMessage returns.
                replies.add(Message.obtain(msg));
            }
        });
    }

    private Message ask(int what, Object obj) throws RemoteException {
        Message request = Message.obtain(null, what);
        request.obj = obj;
        request.replyTo = client;
        service.send(request);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the newest reply is returned, so each ask is checked straight after its send.
        return replies.get(replies.size() - 1);
    }

    private static Bundle email(String address) {
        Bundle bundle = new Bundle();
        bundle.putString("email", address);
        return bundle;
    }

    @Test
    public void anEmailGetsItsEppStatus() throws RemoteException {
        Message reply = ask(1001, email("user@example.com"));

        assertEquals(1001, reply.what);
        assertEquals(0, reply.arg1);
        assertEquals("user@example.com", ((Bundle) reply.obj).getString("email"));
    }

    @Test
    public void badRequestsGetTheirErrorCodes() throws RemoteException {
        // A Bundle without an email and an obj that is not a Bundle both get arg1 -2. A malformed
        // address gets -3 with an error_message, and an unknown what is echoed back with -4.
        assertEquals(-2, ask(1001, new Bundle()).arg1);
        assertEquals(-2, ask(1001, "user@example.com").arg1);

        Message invalid = ask(1001, email("not-an-email"));
        assertEquals(-3, invalid.arg1);
        assertEquals("Invalid email address.", ((Bundle) invalid.obj).getString("error_message"));

        Message unknown = ask(7, email("user@example.com"));
        assertEquals(7, unknown.what);
        assertEquals(-4, unknown.arg1);
    }
}
