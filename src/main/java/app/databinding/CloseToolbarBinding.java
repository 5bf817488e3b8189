/*
 * Binds a CoordinatorLayout-rooted screen with a toolbar, a title, a list and a close button.
 * mapBindings fills five slots: 0 to 3 from layout tags (root, toolbar, title and recyclerView)
 * and 4 from the id table (closeButton). The constructor hands the slots to
 * CloseToolbarBindingBaseAlt, clears the four tags, registers on the root and schedules a pass.
 * When bit 0x1 is set, executeBindings calls applyViewFlags on recyclerView, setVisible on
 * titleView and applyViewFlags on toolbar, in that order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class CloseToolbarBinding extends CloseToolbarBindingBaseAlt  {

    /**
     * R.id.closeButton maps to slot 4, the last of five. The constructor casts it to ImageView and
     * passes it as the closeButton argument.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 4);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public CloseToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CloseToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        // recyclerView is assigned by the super call above, so its tag can be cleared here before
        // mboundView0 is set.
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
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
        // Bit 0x1 is the only flag tested; with it clear, no view is touched.
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.CoroutineUtils.applyViewFlags(this.recyclerView, false, false, false, true, false, false, false, false);
            app.util.CoroutineUtils.setVisible(this.titleView, true);
            app.util.CoroutineUtils.applyViewFlags(this.toolbar, true, true, true, false, false, false, false, false);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
