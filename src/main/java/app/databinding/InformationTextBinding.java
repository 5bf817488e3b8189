/*
 * Concrete binding for an information row: a ConstraintLayout root and one text view mapped by id
 * to slot 1. Both views go to InformationBinding, and then the dirty-flag cycle applies.
 * Construction and invalidateAll() set bit 0 and request a rebind, and executeBindings() makes its
 * single call on the root when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenralio.parent.R;

public class InformationTextBinding extends InformationBinding {
    /**
     * Only the text view id is mapped; the root fills slot 0.
     */
    public static final SparseIntArray viewIndices;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.information_text, 1);
    }

    public InformationTextBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Two slots: the root and the text view.
        this(component, view, mapBindings(component, view, 2, null, viewIndices));
    }

    private InformationTextBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (ConstraintLayout) objArr[0], (MaterialTextView) objArr[1]);
        // Uses the parent's root field, which super() set from slot 0.
        this.root.setTag(null);
        // Registers this binding on the root view for DataBindingUtil lookups.
        view.setTag(R.id.dataBinding, this);
        // Bit 0 is the only flag used; the first pass runs the root call.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Read and clear happen under the same lock hasPendingBindings() uses, so hasPendingBindings() never sees a torn 64-bit
        // value or an uncleared flag mid-pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // For example, after construction the copy is 1, so the call runs; a pass right after sees
        // 0 and skips it.
        if ((dirtyFlags & 1L) != 0L) {
            app.util.CoroutineUtils.applyViewFlags(this.root, true, false, true, false, false, false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Resets to bit 0, and requestRebind() then schedules the root call again.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }
}
