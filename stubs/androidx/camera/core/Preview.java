// Stand-in for CameraX's androidx.camera.core.Preview: shows the camera's frame on a SurfaceProvider.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public final class Preview extends UseCase {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile SurfaceProvider surfaceProvider;
    private Bitmap shown;

    private Preview() {
    }

    public synchronized void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        shown = null;
    }

    @Override
    public synchronized void onFrame(Bitmap frame) {
        SurfaceProvider provider = surfaceProvider;
        // A still image only needs drawing once; posting every frame would flood the main thread.
        if (provider == null || frame == shown) return;
        shown = frame;
        main.post(() -> provider.showFrame(frame));
    }

    /** Where the preview is drawn (a PreviewView's); called on the main thread. */
    public interface SurfaceProvider {
        void showFrame(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
