/*
 * Concrete binding for the swipe-refresh list screen. mapBindings fills a three-slot array, with
 * the root FrameLayout at 0, the RecyclerView found by its tag at 1 and the refresh layout found
 * by id at 2. The constructor stores them, clears the tags it used and marks bit 0 dirty.
 * executeBindings() then applies one fixed CoroutineUtils setup to the RecyclerView, with all flag
 * access under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralio.parent.R;
import com.fenralio.parent.ui.common.InsetCenteringSwipeRefreshLayout;

public class SwipeRefreshBindingImpl extends SwipeRefreshBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public final FrameLayout container;

    static
    {
        // Only the refresh layout is located by id; the RecyclerView relies on its tag, so it
        // needs no entry here.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
    }

    /**
     * constructs with the provided view.
     *
     * @param rootView View which should be used as the root.
     */
    public SwipeRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 3, null, sViewsWithIds));
    }

    private SwipeRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0, (RecyclerView) bindings[1],
                (InsetCenteringSwipeRefreshLayout) bindings[2]);
        // recyclerView is already set by the base constructor, so its tag can be cleared before
        // container is assigned.
        this.recyclerView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting bit 0 makes the first executeBindings() apply the recycler setup below.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Applies pending bindings and clears the pending flags.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock before applying means an invalidateAll() that races with
            // this pass leaves bit 0 set for the next pass.
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.CoroutineUtils.applyViewFlags(recyclerView, false, false, false, true, false, false, false, false);
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
            synchronized (this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
                return false;
            }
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
