/*
 * Finds the root constraint layout, the app icon and the app name. It hands the icon and name to
 * the base class, keeps the root itself, ties the binding to the root view and marks one dirty
 * bit. When that bit is set, executeBindings gives the root layout a fixed flag set through
 * CoroutineUtils.applyViewFlags. No variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

import app.util.CoroutineUtils;

public class ImageTextBindingImpl extends ImageTextBinding {

    /**
     * The icon and name fill slots 1 and 2 by id. Slot 0, the root, is found through its binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appIcon, 1);
        sViewsWithIds.put(R.id.appName, 2);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ImageTextBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, by binding index
    private ImageTextBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(
                component,
                view,
                0,
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        // Only the root's tag is cleared, because slot 0 is the only slot found by tag; the icon
        // and name were matched by id.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // When the bit is clear, for example on a second call with no invalidateAll in between, no
        // view is touched.
        if ((dirtyFlags & 0x1L) != 0) {
            CoroutineUtils.applyViewFlags(this.rootLayout, true, false, true, false, false, false, false, false);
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
