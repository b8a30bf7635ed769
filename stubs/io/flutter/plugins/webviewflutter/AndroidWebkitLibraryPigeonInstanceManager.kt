// Stand-in for the webview_flutter Flutter plugin's Pigeon instance manager
// (io.flutter.plugins.webviewflutter, not served): the maps that tie the web views' native
// instances to their Dart identifiers, strongly or weakly held.
package io.flutter.plugins.webviewflutter

import java.lang.ref.WeakReference
import java.util.WeakHashMap

class AndroidWebkitLibraryPigeonInstanceManager {
    val identifiers = WeakHashMap<Any, Long>()
    val weakInstances = HashMap<Long, WeakReference<Any>>()
    val strongInstances = HashMap<Long, Any>()
    val weakReferencesToIdentifiers = HashMap<WeakReference<Any>, Long>()
}
