// Stand-in for CameraX's androidx.camera.view.PreviewView: draws the camera's frames, cropped to fill.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout {
    private final ImageView frame;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame = new ImageView(context);
        frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        // Bitmaps go straight onto the ImageView, not into a Surface as in CameraX.
        return frame::setImageBitmap;
    }
}
