// Stand-in for CameraX's androidx.camera.core.CameraSelector: the run has one camera, the image file.
package androidx.camera.core;

public final class CameraSelector {
    private CameraSelector() {
    }

    public static final class Builder {
        /** With no lens facing required, any camera matches, so the one camera is chosen. */
        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
