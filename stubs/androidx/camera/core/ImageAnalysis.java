// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (not served here): hands the camera's
// images to an analyzer on its executor. The device here has no image sensor, so a bound
// analysis gets an image only when one is handed in with analyze.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    final int backpressureStrategy;
    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis(Size targetResolution, int backpressureStrategy) {
        super(targetResolution);
        this.backpressureStrategy = backpressureStrategy;
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public synchronized void clearAnalyzer() {
        executor = null;
        analyzer = null;
    }

    /** Hands one image to the analyzer, if any (else the image is closed); what a sensor frame does. */
    public void analyze(ImageProxy image) {
        final Executor executor;
        final Analyzer analyzer;
        synchronized (this) {
            executor = this.executor;
            analyzer = this.analyzer;
        }
        if (analyzer == null) {
            image.close();
        } else {
            executor.execute(() -> analyzer.analyze(image));
        }
    }

    public static final class Builder {
        private Size targetResolution;
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetResolution, backpressureStrategy);
        }
    }
}
