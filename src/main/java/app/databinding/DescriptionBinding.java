/*
 * Binds the description item layout through a two-slot array: slot 0 is the ConstraintLayout root,
 * found by its layout tag, and slot 1 is the view with R.id.description. The constructor clears
 * the root tag, registers the binding on the root, sets dirty bit 0x1 and calls requestRebind. The
 * first scheduled executeBindings therefore applies the fixed applyViewFlags call to the root, and
 * later passes do that work again only after invalidateAll sets the bit.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class DescriptionBinding extends DescriptionBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 1);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.CoroutineUtils.applyViewFlags(this.root, true, false, true, false, false, false, false, false);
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
    public DescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 covers the root at index 0 and the description view at index 1, which is the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
