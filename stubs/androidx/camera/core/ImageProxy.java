// Stand-in for CameraX's androidx.camera.core.ImageProxy: one analysed frame, given back by close().
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    Image getImage();
}
