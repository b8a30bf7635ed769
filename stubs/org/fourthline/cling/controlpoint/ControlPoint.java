// Stand-in for Cling's org.fourthline.cling.controlpoint.ControlPoint (not served): search() sends
// an SSDP M-SEARCH to the UPnP multicast group (or the host:port of the system property
// "cling.ssdp.address"), reads the answers for a few seconds on a "cling-search" thread, loads
// each answer's device description (LOCATION) and adds the device to the registry.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.ManufacturerDetails;
import org.fourthline.cling.model.meta.ModelDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

public class ControlPoint {
    private static final String DEFAULT_ADDRESS = "239.255.255.250:1900";
    private static final int SEARCH_MILLIS = 3000;

    private final Registry registry;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    /**
     * Unlike Cling, where search() only sends the request while the running UPnP service keeps
     * handling replies and advertisements, this stub listens on its own thread for three seconds
     * and then stops, so devices that answer or announce later are never found.
     */
    public void search() {
        Thread thread = new Thread(this::runSearch, "cling-search");
        thread.setDaemon(true);
        thread.start();
    }

    private void runSearch() {
        String address = System.getProperty("cling.ssdp.address", DEFAULT_ADDRESS);
        int colon = address.lastIndexOf(':');
        InetSocketAddress target = new InetSocketAddress(address.substring(0, colon),
                Integer.parseInt(address.substring(colon + 1)));
        String request = "M-SEARCH * HTTP/1.1\r\nHOST: " + address + "\r\nMAN: \"ssdp:discover\"\r\nMX: 3\r\n"
                + "ST: ssdp:all\r\n\r\n";
        Set<String> locations = new HashSet<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] bytes = request.getBytes(StandardCharsets.US_ASCII);
            socket.send(new DatagramPacket(bytes, bytes.length, target));
            long end = System.currentTimeMillis() + SEARCH_MILLIS;
            byte[] buffer = new byte[4096];
            while (!Thread.currentThread().isInterrupted()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                socket.setSoTimeout((int) left);
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                String location = header(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII),
                        "LOCATION");
                if (location != null && locations.add(location)) {
                    RemoteDevice device = describe(location);
                    if (device != null) {
                        registry.addDevice(device);
                    }
                }
            }
        } catch (Exception e) {
            // the network is not reachable: nothing is found
        }
    }

    private static String header(String response, String name) {
        for (String line : response.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    /**
     * Only the first device element and the listed fields are read; unlike Cling, no services or
     * embedded devices are loaded.
     */
    private static RemoteDevice describe(String location) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
            connection.setConnectTimeout(SEARCH_MILLIS);
            connection.setReadTimeout(SEARCH_MILLIS);
            Document document;
            try (InputStream in = connection.getInputStream()) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(false);
                document = factory.newDocumentBuilder().parse(in);
            } finally {
                connection.disconnect();
            }
            NodeList devices = document.getElementsByTagName("device");
            if (devices.getLength() == 0) {
                return null;
            }
            Element device = (Element) devices.item(0);
            DeviceDetails details = new DeviceDetails(text(device, "friendlyName"), text(device, "serialNumber"),
                    new ManufacturerDetails(text(device, "manufacturer")),
                    new ModelDetails(text(device, "modelName"), text(device, "modelDescription"),
                            text(device, "modelNumber")));
            String udn = text(device, "UDN");
            return new RemoteDevice(udn != null ? udn : location, details, location);
        } catch (Exception e) {
            return null;
        }
    }

    private static String text(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : null;
    }
}
