/*
 * Static helpers that replace a null String or List with an empty one, plus a shared URI constant
 * parsed from an empty string.
 */
package com.renvivel.perfectlib.ymk.utility;

import com.renvivel.common.utility.MoreCollections;
import com.google.common.base.Strings;

import java.net.URI;
import java.util.List;

/**
 * Util class for handling null
 */
public class Nulls {

    public static String toEmpty(String input) {
        return Strings.nullToEmpty(input);
    }

    public static List toEmpty(List list){
        return MoreCollections.nullToEmpty(list);
    }

    public static final URI EMPTY_URI = URI.create("");
}
