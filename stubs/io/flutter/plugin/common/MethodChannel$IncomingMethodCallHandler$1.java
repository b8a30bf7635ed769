// Stand-in for the Flutter engine: the Result that MethodChannel hands to a MethodCallHandler for
// each incoming call (Flutter's anonymous class of that name, which plugin code names). It encodes
// what the handler reports as an envelope and sends it back as the reply.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public final class MethodChannel$IncomingMethodCallHandler$1 implements MethodChannel.Result {
    private final MethodCodec codec;
    private final BinaryMessenger.BinaryReply reply;

    MethodChannel$IncomingMethodCallHandler$1(MethodCodec codec, BinaryMessenger.BinaryReply reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        reply.reply(codec.encodeSuccessEnvelope(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
    }

    /** An empty reply, which Dart reads as a missing plugin. */
    @Override
    public void notImplemented() {
        reply.reply((ByteBuffer) null);
    }
}
