package com.samsung.ecomm.api.krypton.model;

import java.util.List;

/**
 * Maps color names to color codes.
 */
public class KryptonEcommColorMap {

    /**
     * The singular name holds the whole list; the JSON key is color.
     */
    public List<Color> color;

    public static class Color {
        public String name;
        public String code;
    }
}
