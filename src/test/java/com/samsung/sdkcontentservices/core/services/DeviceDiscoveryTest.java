/*
 * Runs DLNA discovery end to end on loopback. A MockWebServer serves one device description, and a
 * background thread on a loopback UDP socket answers each M-SEARCH with a LOCATION header pointing
 * at it. setUp starts both, then publishes the socket's port through the cling.ssdp.address
 * property before any service is built. It also registers the test on the default EventBus, so
 * detection events land in the shared queue. The test binds the UPnP service through Robolectric's
 * shadow, refreshes, waits for the description fetch and a pending device, then expects a second
 * refresh to post a removal.
 */
package com.samsung.sdkcontentservices.core.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.core.events.EventNetworkDeviceDetected;
import com.samsung.sdkcontentservices.core.services.dlna.DLNADeviceDetectService;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Device discovery: the DLNA service binds the UPnP service, searches the network (a local SSDP
 * responder whose answer points at a device description on a local server) and hands the
 * Samsung device it finds to the network device provider; a refresh drops it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class DeviceDiscoveryTest {
    /**
     * Filled by the subscriber on whichever thread EventBus posts from; a blocking queue lets the
     * test wait for an event with a timeout.
     */
    private final LinkedBlockingQueue<EventNetworkDeviceDetected> events = new LinkedBlockingQueue<>();
    private MockWebServer descriptions;
    private DatagramSocket ssdp;
    private Thread responder;

    @Subscribe
    public void on(EventNetworkDeviceDetected event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        descriptions = new MockWebServer();
        // The description is queued once, so only the first request gets it; its serial is what
        // the removal event is later checked against.
        descriptions.enqueue(new MockResponse().setBody("<?xml version=\"1.0\"?><root><device>"
                + "<friendlyName>Living room TV</friendlyName><manufacturer>Samsung Electronics</manufacturer>"
                + "<modelName>UN55</modelName><modelNumber>AllShare1.0</modelNumber>"
                + "<modelDescription>Samsung TV</modelDescription><serialNumber>SN-1</serialNumber>"
                + "<UDN>uuid:tv-1</UDN></device></root>"));
        descriptions.start();
        // Port 0 lets the system pick a free port, which is read back below for the property.
        ssdp = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        String location = descriptions.url("/description.xml").toString();
        // receive blocks until a datagram arrives, so the loop ends only when tearDown closes the
        // socket and receive throws into the catch.
        responder = new Thread(() -> {
            byte[] buffer = new byte[2048];
            try {
                while (!ssdp.isClosed()) {
                    DatagramPacket search = new DatagramPacket(buffer, buffer.length);
                    ssdp.receive(search);
                    if (new String(search.getData(), 0, search.getLength(), StandardCharsets.US_ASCII).startsWith("M-SEARCH")) {
                        byte[] answer = ("HTTP/1.1 200 OK\r\nST: upnp:rootdevice\r\nLOCATION: " + location + "\r\n\r\n")
                                .getBytes(StandardCharsets.US_ASCII);
                        // The answer goes back to the sender's address and port; the blank line
                        // after the headers ends the message.
                        ssdp.send(new DatagramPacket(answer, answer.length, search.getSocketAddress()));
                    }
                }
            } catch (Exception closed) {
                // the test is over
            }
        });
        responder.start();
        // Set only once the port is known; tearDown clears it so later tests do not inherit it.
        System.setProperty("cling.ssdp.address", "127.0.0.1:" + ssdp.getLocalPort());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        System.clearProperty("cling.ssdp.address");
        ssdp.close();
        descriptions.shutdown();
    }

    @Test
    public void refreshFindsTheSamsungDeviceAndASecondRefreshDropsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IBinder upnp = Robolectric.buildService(AndroidUpnpServiceImpl.class).create().get().onBind(new Intent());
        // Makes bindService for this component return the Cling binder built above, so the DLNA
        // service can connect under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AndroidUpnpServiceImpl.class), upnp);

        DeviceDetectService service = Robolectric.buildService(DLNADeviceDetectService.class,
                new Intent(DeviceDetectService.ACTION_REFRESH)).create().startCommand(0, 1).get();
        // Runs the main-looper work the bind queued before connectionStatus is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DeviceDetectService.STATE_CONNECTED, service.connectionStatus);

        // Discovery runs off the main thread, so this polls every 50 ms for up to 10 seconds
        // instead of idling the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!service.networkDeviceProvider.hasPendingDevices() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue("the Samsung device waits for its validation", service.networkDeviceProvider.hasPendingDevices());
        assertEquals("/description.xml", descriptions.takeRequest(1, TimeUnit.SECONDS).getPath());

        // A second refresh with start id 2; the device from the first pass is expected back in an
        // event with found false.
        service.onStartCommand(new Intent(DeviceDetectService.ACTION_REFRESH), 0, 2);
        EventNetworkDeviceDetected removed = events.poll(10, TimeUnit.SECONDS);
        assertNotNull(removed);
        assertFalse(removed.found);
        assertEquals("SN-1", removed.device.getSerialNumber());
        assertEquals("DLNA", removed.device.getDeviceType());
    }
}
