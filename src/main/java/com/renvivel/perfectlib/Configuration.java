package com.renvivel.perfectlib;

import com.google.common.base.MoreObjects;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * How PerfectLib.init sets the SDK up: where its configuration file and preloaded content are, where
 * images come from (downloaded files or their URLs), and the developer, mapping and preview modes.
 */
@Keep
@KeepPublicClassMembers
public final class Configuration {

    @Keep
    @KeepPublicClassMembers
    public enum ImageSource {
        FILE, URL
    }

    @Keep
    @KeepPublicClassMembers
    public enum FunStickerQuality {
        SD, HD
    }

    public static final Configuration DEFAULT = builder().build();

    public final Path configurationPath;
    public final Path preloadPath;
    public final ImageSource imageSource;
    public final FunStickerQuality funStickerQuality;
    public final boolean isDeveloperMode;
    public final boolean isMappingMode;
    public final boolean isPreviewMode;
    /**
     * The user id sent with the SDK's analytics events; null for none.
     */
    public final String trackingInfo;
    /**
     * Where the hand engine's models are; null for the library's own folder.
     */
    public final PerfectLib.ModelPath modelPath;

    private Configuration(Builder builder) {
        configurationPath = builder.configurationPath;
        preloadPath = builder.preloadPath;
        imageSource = builder.imageSource;
        funStickerQuality = builder.funStickerQuality;
        isDeveloperMode = builder.isDeveloperMode;
        isMappingMode = builder.isMappingMode;
        isPreviewMode = builder.isPreviewMode;
        trackingInfo = builder.userId;
        modelPath = builder.modelPath;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("Configuration")
                .add("configurationPath", configurationPath)
                .add("preloadPath", preloadPath)
                .add("imageSource", imageSource)
                .add("funStickerQuality", funStickerQuality)
                .add("isDeveloperMode", isDeveloperMode)
                .add("isMappingMode", isMappingMode)
                .add("isPreviewMode", isPreviewMode)
                .add("modelPath", modelPath)
                .toString();
    }

    @Keep
    @KeepPublicClassMembers
    public static final class Builder {
        private Path configurationPath;
        private Path preloadPath;
        private ImageSource imageSource = ImageSource.FILE;
        private FunStickerQuality funStickerQuality = FunStickerQuality.SD;
        private boolean isDeveloperMode;
        private boolean isMappingMode;
        private boolean isPreviewMode;
        private String userId;
        private PerfectLib.ModelPath modelPath;

        private Builder() {
        }

        public Builder setConfigFile(Path path) {
            configurationPath = path;
            return this;
        }

        public Builder setPreloadPath(Path path) {
            preloadPath = path;
            return this;
        }

        public Builder setImageSource(ImageSource imageSource) {
            this.imageSource = java.util.Objects.requireNonNull(imageSource, "imageSource can't be null");
            return this;
        }

        public Builder setDeveloperMode(boolean enable) {
            isDeveloperMode = enable;
            return this;
        }

        public Builder setMappingMode(boolean enable) {
            isMappingMode = enable;
            return this;
        }

        public Builder setPreviewMode(boolean enable) {
            isPreviewMode = enable;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setModelPath(PerfectLib.ModelPath modelPath) {
            this.modelPath = modelPath;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
