// Stand-in for CameraX's androidx.camera.core.ImageAnalysis: hands the camera's frames, as
// YUV_420_888 images, to an Analyzer on its executor, one at a time.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.SystemClock;
import android.util.Size;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private final AtomicBoolean busy = new AtomicBoolean();
    private volatile Executor executor;
    private volatile Analyzer analyzer;
    private Bitmap converted;
    private ByteBuffer[] planes;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Keep-only-latest: a frame that comes while the analyzer still holds one is dropped. */
    @Override
    public void onFrame(Bitmap frame) {
        Executor executor = this.executor;
        Analyzer analyzer = this.analyzer;
        if (analyzer == null || !busy.compareAndSet(false, true)) return;
        Frame proxy;
        synchronized (this) {
            if (frame != converted) {
                planes = toYuv420(frame);
                converted = frame;
            }
            proxy = new Frame(new YuvImage(frame.getWidth(), frame.getHeight(), planes), busy);
        }
        executor.execute(() -> analyzer.analyze(proxy));
    }

    /** ARGB pixels (over white where transparent, as a screen shows them) to Y, U, V planes, BT.601. */
    private static ByteBuffer[] toYuv420(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), cw = (w + 1) / 2, ch = (h + 1) / 2;
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] y = new byte[w * h], u = new byte[cw * ch], v = new byte[cw * ch];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int p = argb[row * w + col], a = p >>> 24, white = 255 * (255 - a);
                int r = (((p >> 16) & 0xff) * a + white) / 255;
                int g = (((p >> 8) & 0xff) * a + white) / 255;
                int b = ((p & 0xff) * a + white) / 255;
                y[row * w + col] = (byte) ((77 * r + 150 * g + 29 * b) >> 8);
                if (row % 2 == 0 && col % 2 == 0) {
                    int c = (row / 2) * cw + col / 2;
                    u[c] = (byte) (((-43 * r - 85 * g + 128 * b) >> 8) + 128);
                    v[c] = (byte) (((128 * r - 107 * g - 21 * b) >> 8) + 128);
                }
            }
        }
        return new ByteBuffer[] {wrap(y), wrap(u), wrap(v)};
    }

    private static ByteBuffer wrap(byte[] bytes) {
        return ByteBuffer.wrap(bytes).asReadOnlyBuffer();
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        /** The one size this camera has is its image's, so that is the resolution chosen. */
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        /**
         * The strategy is ignored, so frames are always dropped while one is held; under CameraX,
         * STRATEGY_BLOCK_PRODUCER would instead make the camera wait for the analyzer.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }

    private static final class Frame implements ImageProxy, ImageInfo {
        private final YuvImage image;
        private final AtomicBoolean busy;

        Frame(YuvImage image, AtomicBoolean busy) {
            this.image = image;
            this.busy = busy;
        }

        @Override public int getWidth() { return image.getWidth(); }
        @Override public int getHeight() { return image.getHeight(); }
        @Override public ImageInfo getImageInfo() { return this; }
        /**
         * This is always 0 here; CameraX gives the rotation that turns the frame upright for the
         * use case's target rotation.
         */
        @Override public int getRotationDegrees() { return 0; }
        @Override public Image getImage() { return image; }

        @Override
        public void close() {
            image.close();
            busy.set(false);
        }
    }

    private static final class YuvImage extends Image {
        private final int width, height;
        private final long timestamp = SystemClock.elapsedRealtimeNanos();
        private final Plane[] planes;

        YuvImage(int width, int height, ByteBuffer[] buffers) {
            this.width = width;
            this.height = height;
            planes = new Plane[buffers.length];
            for (int i = 0; i < buffers.length; i++) {
                ByteBuffer buffer = buffers[i];
                int rowStride = i == 0 ? width : (width + 1) / 2;
                planes[i] = new Plane() {
                    @Override public int getRowStride() { return rowStride; }
                    @Override public int getPixelStride() { return 1; }
                    @Override public ByteBuffer getBuffer() { return buffer.duplicate(); }
                };
            }
            mIsImageValid = true;
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        /**
         * The timestamp is taken when this frame object is built, whereas in CameraX it comes from
         * the camera's capture.
         */
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { mIsImageValid = false; }
    }
}
