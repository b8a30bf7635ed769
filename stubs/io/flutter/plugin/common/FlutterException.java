// Stand-in for the Flutter engine (io.flutter.plugin.common.FlutterException): an error envelope
// decoded on the native side.
package io.flutter.plugin.common;

public class FlutterException extends RuntimeException {
    public final String code;
    public final Object details;

    FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
