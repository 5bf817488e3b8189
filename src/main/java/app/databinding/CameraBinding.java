/*
 * Exposes the camera preview, close button, overlay and toolbar of the QR scanning fragment layout
 * as final fields. inflate builds the binding from that layout with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenralio.parent.ui.addchild.overlay.GraphicOverlayView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class CameraBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final PreviewView cameraPreview;

    public final ImageView closeButton;

    public final GraphicOverlayView graphicOverlay;

    public final MaterialToolbar toolbar;

    /**
     * Fields are assigned by position, so callers must pass the preview, the image, the overlay
     * and the toolbar in that order.
     */
    public CameraBinding(Object component, View view, int i,
            PreviewView previewView, ImageView imageView,
            GraphicOverlayView graphicOverlayView, MaterialToolbar toolbar) {
        super(component, view, i);
        this.cameraPreview = previewView;
        this.closeButton = imageView;
        this.graphicOverlay = graphicOverlayView;
        this.toolbar = toolbar;
    }

    /**
     * Delegates to inflateInternal; when attachToRoot is true, the inflated layout is added to
     * root.
     */
    public static CameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_qr_code_scanning, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
