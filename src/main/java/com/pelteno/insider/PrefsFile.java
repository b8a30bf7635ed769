/*
 * Preference file names; getName gives the file name to open.
 */
package com.pelteno.insider;

enum PrefsFile {
    INSIDER("insider");

    private final String name;

    PrefsFile(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }
}
