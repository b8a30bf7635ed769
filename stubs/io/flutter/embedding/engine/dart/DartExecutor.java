// Stand-in for the Flutter engine (io.flutter.embedding.engine.dart.DartExecutor): the engine's
// BinaryMessenger. There is no Dart VM: a "Dart side" (DartSide, set with setDartSide) receives what
// native code sends and answers it, and hands in Dart's messages through handleMessageFromDart.
// To let the Dart side pick the right codec, it keeps for each channel name the kind and codec of
// the last MethodChannel, EventChannel or BasicMessageChannel made on it.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class DartExecutor implements BinaryMessenger {
    private static final String TAG = "DartExecutor";

    public enum ChannelKind { METHOD, EVENT, MESSAGE }

    /** The kind of channel last made on a name, and its codec (a MethodCodec or a MessageCodec). */
    public static final class ChannelCodec {
        public final ChannelKind kind;
        public final Object codec;

        ChannelCodec(ChannelKind kind, Object codec) {
            this.kind = kind;
            this.codec = codec;
        }
    }

    /** Plays Dart: gets each message native code sends (null for an empty one) and may reply. */
    public interface DartSide {
        void onMessageFromNative(DartExecutor executor, String channel, ByteBuffer message, BinaryReply reply);
    }

    private static volatile DartSide dartSide;

    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, ChannelCodec> channelCodecs = new ConcurrentHashMap<>();

    public DartExecutor() {
    }

    /** Sets the Dart side of every engine; with none, native messages get an empty reply. */
    public static void setDartSide(DartSide side) {
        dartSide = side;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public static void registerChannel(BinaryMessenger messenger, String name, ChannelKind kind, Object codec) {
        if (messenger instanceof DartExecutor) {
            ((DartExecutor) messenger).channelCodecs.put(name, new ChannelCodec(kind, codec));
        }
    }

    public ChannelCodec getChannelCodec(String channel) {
        return channelCodecs.get(channel);
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    /** Native to Dart. Dart's reply reaches the callback on the main thread, as Flutter delivers it. */
    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryReply reply = new OnceReply(callback == null ? null
                : bytes -> new Handler(Looper.getMainLooper()).post(() -> callback.reply(bytes)));
        DartSide side = dartSide;
        if (side == null) {
            reply.reply(null);
        } else {
            side.onMessageFromNative(this, channel, readable(message), reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * Dart to native: hands the message to the channel's handler on this thread. With no handler,
     * or when the handler throws an exception, the reply is empty, as in Flutter.
     */
    public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply callback) {
        OnceReply reply = new OnceReply(callback);
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        try {
            handler.onMessage(readable(message), reply);
        } catch (Exception e) {
            Log.e(TAG, "Uncaught exception in binary message listener", e);
            if (!reply.done.get()) {
                reply.reply(null);
            }
        }
    }

    /** A reply that may be given once, copied so that the receiver reads it from its start. */
    private static final class OnceReply implements BinaryReply {
        private final AtomicBoolean done = new AtomicBoolean(false);
        private final BinaryReply callback;

        OnceReply(BinaryReply callback) {
            this.callback = callback;
        }

        @Override
        public void reply(ByteBuffer bytes) {
            if (done.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted");
            }
            if (callback != null) {
                callback.reply(readable(bytes));
            }
        }
    }

    /**
     * A copy of a message, from position 0. A codec leaves a message's position after its last
     * byte, as Flutter's do; a buffer at position 0 is taken up to its limit.
     */
    public static ByteBuffer readable(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        int size = message.position() > 0 ? message.position() : message.limit();
        ByteBuffer copy = ByteBuffer.allocateDirect(size).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer source = message.duplicate();
        source.position(0).limit(size);
        copy.put(source);
        copy.flip();
        return copy;
    }
}
