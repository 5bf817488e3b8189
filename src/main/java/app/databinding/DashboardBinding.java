/*
 * Binds the dashboard layout through a six-slot array: slots 0 to 2 come from layout tags and
 * slots 3 to 5 come from the IDs in sViewsWithIds. The private constructor passes the views to the
 * base class in that class's parameter order, not in slot order, then clears the tags of the
 * tagged views and requests the first rebind. Each pass with bit 0x1 set makes one applyViewFlags
 * call on the action button and one on the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class DashboardBinding extends DashboardBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // The settings button ID maps to slot 3, which the constructor passes as headerImage; the
        // swipe-refresh layout takes slot 4 and the recycler view slot 5.
        sViewsWithIds.put(R.id.settingsButton, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.dashboardRecyclerView, 5);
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
            app.util.CoroutineUtils.applyViewFlags(this.actionButton, false, false, false, false, true, false, true, true);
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
    public DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[3], (com.fenralio.parent.ui.common.InsetCenteringSwipeRefreshLayout) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
        // Tags are cleared only on the views that came from layout tags (slots 0, 1 and 2); the
        // ID-mapped views are not touched here.
        this.actionButton.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
