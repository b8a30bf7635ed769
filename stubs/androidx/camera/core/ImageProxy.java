// Stand-in for CameraX's androidx.camera.core.ImageProxy (not served here): one camera image in
// YUV_420_888 planes.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    @Override
    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }

    interface ImageInfo {
        int getRotationDegrees();
    }
}
