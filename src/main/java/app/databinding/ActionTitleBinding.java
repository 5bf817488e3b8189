/*
 * Binds a layout's views to typed fields and runs one fixed binding step. The public constructor
 * has mapBindings walk the view tree into a two-slot array. The private constructor passes those
 * slots to ActionTitleBindingBase, registers itself on the root and marks bit 0x1 dirty.
 * requestRebind then leads to executeBindings, which clears the flags under the lock and, if bit
 * 0x1 was set, calls applyViewFlags on container. invalidateAll repeats the same cycle.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class ActionTitleBinding extends ActionTitleBindingBase  {

    /**
     * Maps view ids to array slots. R.id.actionTitle goes to slot 1, so bindings[1] becomes
     * labelView; slot 0 is the root found by its layout tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionTitle, 1);
    }

    public ActionTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActionTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first binding pass
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether a binding pass is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // applies the pending bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.CoroutineUtils.applyViewFlags(this.container, true, false, true, false, false, false, false, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable id is accepted: every call returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * LOCAL_FIELD_COUNT is 0, so no observed field exists and a change report never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
