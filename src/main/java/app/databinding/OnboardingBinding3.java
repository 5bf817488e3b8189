/*
 * Binds the location selection screen through a seven-slot array: slots 0 to 3 (the coordinator
 * root, toolbar, title and recycler view) come from layout tags, and slots 4 to 6 come from the
 * IDs in sViewsWithIds. After passing the views to the base class, the constructor clears the four
 * tagged views' tags, registers the binding on the root and requests a rebind. Each pass with bit
 * 0x1 set styles the recycler view and toolbar through applyViewFlags and calls setVisible on the
 * title with true.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class OnboardingBinding3 extends OnboardingBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // The close-back button ID maps to slot 4, which the constructor passes as closeIcon; the
        // next button takes slot 5 and the swipe-refresh layout slot 6.
        sViewsWithIds.put(R.id.closeBackButton, 4);
        sViewsWithIds.put(R.id.nextButton, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.CoroutineUtils.applyViewFlags(this.recyclerView, false, false, false, true, false, false, false, false);
            app.util.CoroutineUtils.setVisible(this.titleView, true);
            app.util.CoroutineUtils.applyViewFlags(this.toolbar, true, true, true, false, false, false, false, false);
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
    public OnboardingBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the four tagged views at 0 to 3 plus the three ID-mapped views, the
        // highest of which is at index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private OnboardingBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.fenralio.parent.ui.common.InsetCenteringSwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[2], (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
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
