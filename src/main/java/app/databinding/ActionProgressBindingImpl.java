/*
 * Finds the three views of the progress layout, tags the root view with this binding and tracks a
 * single dirty bit. executeBindings hands the frame to CoroutineUtils.applyViewFlags with a fixed
 * flag set whenever that bit is set, and invalidateAll sets the bit again and asks for a rebind.
 * No variables or observable fields are bound, so setVariable and onFieldChange always return
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

import app.util.CoroutineUtils;

public class ActionProgressBindingImpl extends ActionProgressBinding {

    /**
     * Maps view ids to binding slots: the title goes to slot 1 and the bar to slot 2. Slot 0, the
     * frame, has no entry here and is found through its binding tag instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionTitle, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    public long mDirtyFlags = -1L;

    public ActionProgressBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, by binding index
    private ActionProgressBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(
                component,
                view,
                0,
                (FrameLayout) bindings[0],
                (TextView) bindings[1],
                (ProgressBar) bindings[2]);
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The constructor and invalidateAll set this bit, and the lock block above clears it, so
        // the frame is updated once for each requested rebind.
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
