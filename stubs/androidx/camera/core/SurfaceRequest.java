// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (not served here): a bound preview's
// request for a surface of the given resolution.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    private final Size resolution;
    private Surface surface;

    SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    /** Takes the surface the frames go to; the result is told on the executor when the surface is used. */
    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        final int code;
        synchronized (this) {
            code = this.surface == null ? Result.RESULT_SURFACE_USED_SUCCESSFULLY : Result.RESULT_SURFACE_ALREADY_PROVIDED;
            if (this.surface == null) {
                this.surface = surface;
            }
        }
        executor.execute(() -> resultListener.accept(new Result(code, surface)));
    }

    public static final class Result {
        public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;
        public static final int RESULT_SURFACE_ALREADY_PROVIDED = 2;

        private final int resultCode;
        private final Surface surface;

        Result(int resultCode, Surface surface) {
            this.resultCode = resultCode;
            this.surface = surface;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Surface getSurface() {
            return surface;
        }

        @Override
        public String toString() {
            return "Result{resultCode=" + resultCode + ", surface=" + surface + "}";
        }
    }
}
