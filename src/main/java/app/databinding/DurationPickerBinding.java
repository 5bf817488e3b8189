/*
 * Binds the duration picker layout: slot 0 is the FrameLayout root, found by its layout tag, and
 * slot 1 is the picker view, found through sViewsWithIds. No view values are bound, so
 * executeBindings only clears mDirtyFlags. The constructor still sets bit 0x1 and calls
 * requestRebind, so hasPendingBindings reports true until that empty pass runs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class DurationPickerBinding extends DurationPickerBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.durationPickerView, 1);
    }
    // views
    public final android.widget.FrameLayout root;
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass; after it, hasPendingBindings
        // returns false until invalidateAll sets 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The views are mapped before the superclass constructor needs them.
    public DurationPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DurationPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenralio.parent.ui.child.DurationPickerView) bindings[1]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        // Registering the binding on the root lets the data binding library find this instance
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
