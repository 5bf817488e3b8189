/*
 * Finds the frame and its title text, passes both to the base constructor, ties this binding to
 * the root view and marks one dirty bit. Each pending pass gives the frame a fixed flag set
 * through CoroutineUtils.applyViewFlags. No variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

import app.util.CoroutineUtils;

public class FrameTextBindingImpl extends FrameTextBinding {

    /**
     * The title is matched by id into slot 1. Slot 0, the frame, comes from its binding tag, which
     * the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionTitle, 1);
    }

    public long mDirtyFlags = -1L;

    public FrameTextBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, by binding index
    private FrameTextBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(
                component,
                view,
                0,
                (FrameLayout) bindings[0],
                (TextView) bindings[1]);
        this.frame.setTag(null);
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
        // The bit is copied and cleared under the lock before the view work. A concurrent
        // invalidateAll is therefore not lost; it sets the bit again and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            CoroutineUtils.applyViewFlags(this.frame, true, false, true, false, false, false, false, false);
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
