/*
 * Locates the five views of the scanning layout, stores four of them in the base fields, tags the
 * root view with this binding and marks one dirty bit so that a first rebind runs. executeBindings
 * takes and clears that bit under the lock. When the bit was set, it passes the toolbar with a
 * fixed flag set to CoroutineUtils.applyViewFlags. Nothing else is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenralio.parent.R;
import com.fenralio.parent.ui.addchild.overlay.GraphicOverlayView;

import app.util.CoroutineUtils;

public class CameraBindingImpl extends CameraBinding {

    /**
     * Only slots 2 to 4 are matched by id. Slot 0, the root layout, and slot 1, the toolbar, are
     * found through their binding tags, which is why the constructor clears both tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.cameraPreview, 3);
        sViewsWithIds.put(R.id.graphicOverlayView, 4);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CameraBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, by binding index
    private CameraBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed out of numeric order to match the base constructor: 3 is the preview, 2
        // the close button, 4 the overlay and 1 the toolbar.
        super(
                component,
                view,
                0,
                (PreviewView) bindings[3],
                (ImageView) bindings[2],
                (GraphicOverlayView) bindings[4],
                (MaterialToolbar) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bit is copied and cleared under the lock before the view work. If invalidateAll
        // arrives during that work, it sets the bit again and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            CoroutineUtils.applyViewFlags(this.toolbar, true, true, true, false, false, false, false, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
