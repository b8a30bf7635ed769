// Stand-in for the Flutter engine (io.flutter.plugin.common.BasicMessageChannel): messages between
// native code and Dart, encoded with a MessageCodec (Pigeon APIs use one channel per method).
package io.flutter.plugin.common;

import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.nio.ByteBuffer;

public final class BasicMessageChannel<T> {
    private static final String TAG = "BasicMessageChannel#";

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;
    private final BinaryMessenger.TaskQueue taskQueue;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this(messenger, name, codec, null);
    }

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec,
            BinaryMessenger.TaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
        // Records the channel's kind and codec on the stub DartExecutor for its Dart side;
        // Flutter's constructor records nothing.
        DartExecutor.registerChannel(messenger, name, DartExecutor.ChannelKind.MESSAGE, codec);
    }

    public void send(T message) {
        send(message, null);
    }

    /** Sends to Dart; the callback gets Dart's reply, or null when Dart has no handler. */
    public void send(T message, Reply<T> callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : reply -> {
                    try {
                        callback.reply(codec.decodeMessage(reply));
                    } catch (RuntimeException e) {
                        Log.e(TAG + name, "Failed to handle message reply", e);
                    }
                });
    }

    public void setMessageHandler(MessageHandler<T> handler) {
        BinaryMessenger.BinaryMessageHandler binaryHandler = handler == null ? null
                : (message, callback) -> {
                    try {
                        handler.onMessage(codec.decodeMessage(message),
                                reply -> callback.reply(codec.encodeMessage(reply)));
                    } catch (RuntimeException e) {
                        Log.e(TAG + name, "Failed to handle message", e);
                        callback.reply(null);
                    }
                };
        // The stub messenger ignores the task queue and runs the handler on the delivering thread,
        // where Flutter runs it on that queue.
        if (taskQueue != null) {
            messenger.setMessageHandler(name, binaryHandler, taskQueue);
        } else {
            messenger.setMessageHandler(name, binaryHandler);
        }
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
