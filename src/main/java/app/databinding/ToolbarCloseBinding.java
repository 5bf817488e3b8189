/*
 * Binds a CoordinatorLayout-rooted screen with a toolbar, a title, a list and a close button
 * through ListToolbarBinding. mapBindings fills five slots, 0 to 3 by layout tag and 4 by the id
 * table. The constructor passes slots 4, 3, 2 and 1 to the superclass, clears the tags of the four
 * tagged views and registers on the root. Each pass with bit 0x1 set calls applyViewFlags on
 * recyclerView, setVisible on title and applyViewFlags on toolbar, in that order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class ToolbarCloseBinding extends ListToolbarBinding  {

    /**
     * Only R.id.closeButton is looked up by id, into slot 4; the array size of 5 passed below
     * covers slots 0 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 4);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ToolbarCloseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ToolbarCloseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        // recyclerView and title are ListToolbarBinding fields filled by the super call, so they
        // exist by this point.
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first binding pass
        synchronized(this) {
            // This overwrites the all-ones field initializer, leaving only bit 0x1, which is the
            // one bit executeBindings() tests.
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
        // The flags are snapshotted and zeroed under the lock and the views are updated outside
        // it. A rebind requested meanwhile is therefore kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.CoroutineUtils.applyViewFlags(this.recyclerView, false, false, false, true, false, false, false, false);
            app.util.CoroutineUtils.setVisible(this.title, true);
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
