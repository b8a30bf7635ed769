// Stand-in for the GPU filter library's shared 3-D types and helpers (com.cyberlink.clgpuimage, not served
// by any registry).
package com.cyberlink.clgpuimage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class CLShare3DRelatedClasses {
    private CLShare3DRelatedClasses() {
    }

    /**
     * Decodes one URL-encoded query value (UTF-8); a value that can't be decoded is returned as given.
     */
    public static String a(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    public static class LiveObject3DModel {
        public LiveObject3DModel() {
        }
    }

    public static class Live3DHDRTextureData {
        public Live3DHDRTextureData() {
        }
    }
}
