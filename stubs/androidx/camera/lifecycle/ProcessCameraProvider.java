// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider: its one camera "captures"
// the image file named by -Dparent.camera.image while the bound lifecycle is started.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    public static final String IMAGE_PROPERTY = "parent.camera.image";
    private static final long FRAME_INTERVAL_MS = 100;
    private static final String TAG = "CameraStandIn";
    private static ProcessCameraProvider instance;

    private ProcessCameraProvider() {
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) instance = new ProcessCameraProvider();
        // The future is already complete here, whereas CameraX's may finish later, once its
        // cameras are found.
        return Futures.immediateFuture(instance);
    }

    /** Opens the camera while the owner is started; its use cases are unbound when it is destroyed. */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // The selector is ignored and nothing is returned, whereas CameraX's bindToLifecycle
        // returns the bound Camera and throws IllegalArgumentException when no camera matches the
        // selector.
        List<UseCase> bound = new CopyOnWriteArrayList<>(useCases);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            private ScheduledExecutorService camera;

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    camera = open(bound);
                } else if (event == Lifecycle.Event.ON_STOP && camera != null) {
                    camera.shutdownNow();
                    camera = null;
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    bound.clear();
                }
            }
        });
    }

    private static ScheduledExecutorService open(List<UseCase> useCases) {
        Bitmap frame = readImage(System.getProperty(IMAGE_PROPERTY));
        if (frame == null) return null;
        ScheduledExecutorService camera = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "camera-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        camera.scheduleAtFixedRate(() -> {
            for (UseCase useCase : useCases) useCase.onFrame(frame);
        }, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
        return camera;
    }

    private static Bitmap readImage(String path) {
        try {
            // Read first: decodeFile closes a FileDescriptor, which Robolectric can't on Java 17 without --add-opens.
            byte[] bytes = Files.readAllBytes(Paths.get(path));
            Bitmap frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (frame != null) return frame;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, e);
        }
        Log.w(TAG, "no frames: -D" + IMAGE_PROPERTY + " names no readable image (" + path + ")");
        return null;
    }
}
