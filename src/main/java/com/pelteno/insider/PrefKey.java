/*
 * Preference keys, each mapped by getName to the string under which its value is stored.
 */
package com.pelteno.insider;

enum PrefKey {
    DEBUG_MODE("debug_mode"),
    INSIDER_ID("insider_id"),
    STORED_LATEST_SESSION_DATA("stored_latest_session_data");

    private final String name;

    PrefKey(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }
}
