// Stands in for the firebase_remote_config Flutter plugin (not served): only the failure report
// a task listener of the tree calls.
package io.flutter.plugins.firebase.firebaseremoteconfig

class FirebaseRemoteConfigPlugin {
    companion object {
        /** Hands a failed task's exception to the waiting callback. */
        @JvmStatic
        fun handleFailure(callback: (Result<Unit>) -> Unit, exception: Exception?) {
            callback(Result.failure(exception ?: Exception("An unknown error occurred")))
        }
    }
}
