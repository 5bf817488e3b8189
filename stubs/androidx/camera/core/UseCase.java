// Stand-in for CameraX's androidx.camera.core.UseCase: what a bound camera hands its frames to.
package androidx.camera.core;

import android.graphics.Bitmap;

public abstract class UseCase {
    /** Called by the bound camera for each frame it captures, on the camera's thread. */
    public abstract void onFrame(Bitmap frame);
}
