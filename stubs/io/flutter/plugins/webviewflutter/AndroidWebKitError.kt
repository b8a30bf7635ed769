// Stand-in for the webview_flutter Flutter plugin's error type (io.flutter.plugins.webviewflutter,
// not served): the code, message and details its Pigeon handlers reply with.
package io.flutter.plugins.webviewflutter

class AndroidWebKitError(
    val code: String,
    override val message: String? = null,
    val details: Any? = null,
) : Throwable()
