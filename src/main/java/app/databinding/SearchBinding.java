/*
 * Binds a search screen whose root is a MotionLayout, using a thirteen-slot array: slots 0 to 3
 * (the motion layout, toolbar, recycler view and a FrameLayout) come from layout tags, and slots 4
 * to 12 come from the IDs in sViewsWithIds. The constructor passes every slot to the base class,
 * clears the four tagged views' tags, registers the binding on the root and requests a rebind.
 * Each pass with bit 0x1 set makes one applyViewFlags call on each of recyclerView,
 * containerLayout and toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class SearchBinding extends MotionRecyclerBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // The IDs come in container-and-child pairs, with each container in the slot just before
        // its Space (for example imeSpaceContainer at 7 and imeSpace at 8); the constructor casts
        // each container to FrameLayout and each space to Space.
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.searchText, 5);
        sViewsWithIds.put(R.id.systemBarsScrim, 6);
        sViewsWithIds.put(R.id.imeSpaceContainer, 7);
        sViewsWithIds.put(R.id.imeSpace, 8);
        sViewsWithIds.put(R.id.bottomSystemBarsSpaceContainer, 9);
        sViewsWithIds.put(R.id.bottomSystemBarsSpace, 10);
        sViewsWithIds.put(R.id.imeMinusBottomSystemBarsSpaceContainer, 11);
        sViewsWithIds.put(R.id.imeMinusBottomSystemBarsSpace, 12);
    }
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
            app.util.CoroutineUtils.applyViewFlags(this.containerLayout, true, false, true, false, false, false, false, false);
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
    public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of thirteen slots is index 12, the largest in sViewsWithIds, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the slot numbers jump
        // around; for example, bindings[10] comes second and bindings[0] fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4], (android.widget.Space) bindings[10]
            , (android.widget.FrameLayout) bindings[9], (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.Space) bindings[12], (android.widget.FrameLayout) bindings[11]
            , (android.widget.Space) bindings[8], (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.FrameLayout) bindings[3]
            , (android.widget.EditText) bindings[5], (android.view.View) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
        this.motionLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.containerLayout.setTag(null);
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
