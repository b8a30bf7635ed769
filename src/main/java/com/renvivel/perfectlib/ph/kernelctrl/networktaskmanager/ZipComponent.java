package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

/**
 * The item zip of an ID-system pattern, to be downloaded and unpacked into the pattern's folder
 * before its template is stored: the pattern's guid, its category and the zip's address.
 */
public final class ZipComponent {
    public final String guid;
    public final String category;
    public final String url;

    ZipComponent(String guid, String category, String url) {
        this.guid = guid;
        this.category = category;
        this.url = url;
    }
}
