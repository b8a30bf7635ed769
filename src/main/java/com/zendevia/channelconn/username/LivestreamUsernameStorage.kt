/*
 * Persists the chat username and two independent boolean flags in a KeyValueStorage, each under
 * its own fixed key.
 */
package com.zendevia.channelconn.username

import com.zendevia.storage.KeyValueStorage

internal class LivestreamUsernameStorage(private val storage: KeyValueStorage) {
    fun getUsername(): String? {
        // A blank stored value, including one of only whitespace, comes back as null.
        return storage.getString(CHAT_USERNAME_KEY).ifBlank { null }
    }

    /**
     * Both flags read as false until their key has been written.
     */
    fun isMarkCustomizedUsername(): Boolean {
        return storage.getBoolean(CUSTOMIZED_UPDATE_USERNAME_KEY, false)
    }

    fun isUpdateUsernameByUser(): Boolean {
        return storage.getBoolean(UPDATE_USERNAME_BY_USER_KEY, false)
    }

    fun markCustomizedUsername(isManual: Boolean) {
        storage.setValue(CUSTOMIZED_UPDATE_USERNAME_KEY, isManual)
    }

    fun setUpdateUsernameByUser(isUpdate: Boolean) {
        storage.setValue(UPDATE_USERNAME_BY_USER_KEY, isUpdate)
    }

    /**
     * A null username removes the key instead of storing an empty string.
     */
    fun setUsername(username: String?) {
        if (username != null) {
            storage.setValue(CHAT_USERNAME_KEY, username)
        } else {
            storage.clearValue(CHAT_USERNAME_KEY)
        }
    }

    companion object {
        private const val CHAT_USERNAME_KEY = "chat_username"

        /**
         * Mark if user username is customized by user.
         */
        private const val CUSTOMIZED_UPDATE_USERNAME_KEY = "is_customized_username"
        /**
         * Written by setUpdateUsernameByUser and read by isUpdateUsernameByUser, separately from
         * the customized flag.
         */
        private const val UPDATE_USERNAME_BY_USER_KEY = "is_update_username_by_user"
    }
}
