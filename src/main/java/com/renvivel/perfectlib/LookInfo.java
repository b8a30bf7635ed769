package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;

import java.util.Map;

/**
 * A look as the look handlers list it: its server metadata and, once downloaded, the look the
 * engine applies. The look map is the handler's own (shared with it), so a look downloaded later
 * shows here too.
 */
@Keep
@KeepPublicClassMembers
public final class LookInfo {
    private final LookMetadata metadata;
    final Configuration.ImageSource imageSource;

    LookInfo(Map<String, YMKPrimitiveData.Look> looks, LookMetadata metadata, YMKPrimitiveData.Look look,
            Configuration.ImageSource imageSource) {
        this.metadata = metadata;
        this.imageSource = imageSource;
        if (look != null) {
            looks.put(metadata.getGuid(), look);
        }
    }

    public String getGuid() {
        return metadata.getGuid();
    }

    LookMetadata getMetadata() {
        return metadata;
    }

    /** The kinds of look the handlers serve. */
    public enum LookType {
        MAKEUP("MAKEUP"), NAIL("NAIL"), JEWELRY("JEWELRY");

        final String typeName;

        LookType(String typeName) {
            this.typeName = typeName;
        }

        /** The kind a look's type names; a look without one is a makeup look. */
        static LookType of(String typeName) {
            for (LookType type : values()) {
                if (type.typeName.equals(typeName)) {
                    return type;
                }
            }
            return MAKEUP;
        }
    }
}
