// Stand-in for the Flutter engine (io.flutter.plugin.common.BinaryMessenger): sends byte messages
// to the Dart side on a named channel and takes those that Dart sends.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Where a handler runs; the stand-in runs every handler on the thread that delivers the message. */
    interface TaskQueue {
    }

    default TaskQueue makeBackgroundTaskQueue() {
        return new TaskQueue() {
        };
    }

    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    default void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        setMessageHandler(channel, handler);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    /** Takes the reply; a null reply means that no handler answered. */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
