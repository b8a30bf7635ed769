package io.flutter.plugin.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.junit.Test;

/** Flutter's standard format, which the Dart side and every Pigeon codec read and write. */
public class StandardCodecTest {
    private static byte[] bytes(ByteBuffer buffer) {
        ByteBuffer readable = io.flutter.embedding.engine.dart.DartExecutor.readable(buffer);
        byte[] out = new byte[readable.remaining()];
        readable.get(out);
        return out;
    }

    private static ByteBuffer wrap(byte[] data) {
        return io.flutter.embedding.engine.dart.DartExecutor.readable(ByteBuffer.wrap(data));
    }

    private static ByteBuffer wrap(int... data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) data[i];
        }
        return wrap(out);
    }

    @Test
    public void encodesEveryTypeAndTheMethodFormats() {
        StandardMessageCodec codec = StandardMessageCodec.INSTANCE;
        Map<Object, Object> map = new HashMap<>();
        map.put("k", 1);
        map.put(2L, null);
        char[] longText = new char[300];
        Arrays.fill(longText, 'é');
        List<Object> values = Arrays.asList(null, true, false, 7, -1, 1L << 40, new BigInteger("123456789012345678901234567890"),
                1.5, "héllo ✓", new String(longText), new byte[] {1, 2, -3}, new int[] {1, -2}, new long[] {3L, 1L << 50},
                new double[] {0.25, -8}, new float[] {1.5f}, Arrays.asList(1, "a", 2.0), map);
        for (Object value : values) {
            List<?> decoded = (List<?>) codec.decodeMessage(wrap(bytes(codec.encodeMessage(Arrays.asList("x", value)))));
            assertTrue(String.valueOf(value), Objects.deepEquals(value, decoded.get(1)));
        }

        // sizes: one byte below 254, then 254 + 2 bytes, then 255 + 4 bytes
        assertArrayEquals(new byte[] {7, 2, 'h', 'i'}, bytes(codec.encodeMessage("hi")));
        byte[] medium = bytes(codec.encodeMessage(new byte[300]));
        assertArrayEquals(new byte[] {8, (byte) 254, 44, 1}, Arrays.copyOf(medium, 4));
        byte[] large = bytes(codec.encodeMessage(new byte[70000]));
        assertArrayEquals(new byte[] {8, (byte) 255, 0x70, 0x11, 1, 0}, Arrays.copyOf(large, 6));
        assertEquals(70000, ((byte[]) codec.decodeMessage(wrap(large))).length);
        // numbers are little-endian; a double is aligned to 8 from the message start
        assertArrayEquals(new byte[] {3, 1, 0, 0, 0}, bytes(codec.encodeMessage(1)));
        assertArrayEquals(new byte[] {12, 2, 1, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xf8, 0x3f},
                bytes(codec.encodeMessage(Arrays.asList(true, 1.5))));
        assertArrayEquals(new byte[] {9, 1, 0, 0, 5, 0, 0, 0}, bytes(codec.encodeMessage(new int[] {5})));

        // a call is the name then the arguments; envelopes start with 0 (success) or 1 (error)
        StandardMethodCodec methods = StandardMethodCodec.INSTANCE;
        assertArrayEquals(new byte[] {7, 1, 'm', 3, 1, 0, 0, 0}, bytes(methods.encodeMethodCall(new MethodCall("m", 1))));
        MethodCall call = methods.decodeMethodCall(wrap(7, 1, 'm', 13, 1, 7, 1, 'k', 1));
        assertEquals("m", call.method);
        assertEquals(true, call.argument("k"));
        assertArrayEquals(new byte[] {0, 7, 1, 'x'}, bytes(methods.encodeSuccessEnvelope("x")));
        assertEquals("x", methods.decodeEnvelope(wrap(0, 7, 1, 'x')));
        assertArrayEquals(new byte[] {1, 7, 1, 'c', 7, 1, 'm', 0}, bytes(methods.encodeErrorEnvelope("c", "m", null)));
        for (ByteBuffer error : new ByteBuffer[] {methods.encodeErrorEnvelope("c", "m", 5),
                methods.encodeErrorEnvelopeWithStacktrace("c", "m", 5, "trace")}) {
            try {
                methods.decodeEnvelope(wrap(bytes(error)));
                fail();
            } catch (FlutterException e) {
                assertEquals("c", e.code);
                assertEquals("m", e.getMessage());
                assertEquals(5, e.details);
            }
        }
        try {
            codec.decodeMessage(wrap(7, 1, 'a', 0));
            fail("bytes left over");
        } catch (IllegalArgumentException expected) {
        }
        try {
            codec.encodeMessage(new Object());
            fail("no such type");
        } catch (IllegalArgumentException expected) {
        }
    }
}
