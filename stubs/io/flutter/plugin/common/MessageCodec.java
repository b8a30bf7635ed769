// Stand-in for the Flutter engine (io.flutter.plugin.common.MessageCodec): turns a message into
// bytes and back.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
    /** Returns the bytes of the message, written up to the buffer's position; null for null. */
    ByteBuffer encodeMessage(T message);

    /** Reads a message from the bytes between position and limit; null for null. */
    T decodeMessage(ByteBuffer message);
}
