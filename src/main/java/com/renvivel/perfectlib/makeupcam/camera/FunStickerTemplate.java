package com.renvivel.perfectlib.makeupcam.camera;

/**
 * A fun sticker's template: its format version (this library reads version 5) and the actions a
 * sticker can ask the user for.
 */
public final class FunStickerTemplate {
    /** The template version this library reads. */
    public static final int SUPPORTED_VERSION = 5;

    private final int version;

    public FunStickerTemplate(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public boolean isSupportedVersion() {
        return version == SUPPORTED_VERSION;
    }

    /**
     * What a sticker asks the user to do to set off its animation.
     */
    public enum ActionHint {
        MOUTH_OPEN, BLINK
    }
}
