/*
 * Binds a CoordinatorLayout-rooted screen's views. On each pass with bit 0x1 set, it makes
 * titleView visible through setVisible and calls applyViewFlags on toolbar. mapBindings fills nine
 * slots: slot 0 is the root, slots 1 and 2 are the tagged toolbar and title, and slots 3 to 8 come
 * from the id table. The constructor passes the slots to ClearAllBindingBase, clears the tags on
 * the tagged views, sets itself as the root's binding and schedules the first pass. invalidateAll
 * schedules another pass the same way.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class ClearAllBinding extends ClearAllBindingBase  {

    /**
     * The ids map to slots 3 to 8. R.id.clearAllButton goes to 8 and becomes the clearAllButton
     * argument. clearAllBackground, at slot 6, is passed first because the base constructor lists
     * it first.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeBackButton, 3);
        sViewsWithIds.put(R.id.nextButton, 4);
        sViewsWithIds.put(R.id.weblockRecyclerView, 5);
        sViewsWithIds.put(R.id.clearAllBackground, 6);
        sViewsWithIds.put(R.id.clearAllButtonParent, 7);
        sViewsWithIds.put(R.id.clearAllButton, 8);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ClearAllBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ClearAllBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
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
        // The flags are read and zeroed inside one synchronized block. An invalidateAll that
        // arrives while the views are being updated therefore sets a fresh bit for the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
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
