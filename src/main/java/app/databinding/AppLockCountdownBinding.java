/*
 * Binds a layout whose ConstraintLayout root holds one TextView and which has no data variables.
 * The public constructor maps the view tree into a two-slot array, and the private one stores the
 * views and marks the binding dirty. executeBindings then applies one fixed
 * CoroutineUtils.applyViewFlags call to the root. dirtyFlags, guarded by the instance lock, is the
 * state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CoroutineUtils;
import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

public class AppLockCountdownBinding extends TextOnlyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        // The countdown view has an id but no binding tag, so this table is how mapBindings puts
        // it in slot 1; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.applockCountdown, 1);
    }

    public AppLockCountdownBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private AppLockCountdownBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets the library find it again from the root
        // view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under one lock means a flag set by invalidateAll during a pass
            // is kept for the next pass rather than lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is the only flag used. For example, after invalidateAll, flags is 1 and 1 & 1 = 1,
        // so the root setup runs again.
        if ((flags & 1) != 0) {
            CoroutineUtils.applyViewFlags(this.rootLayout, true, false, true, false, false, false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
