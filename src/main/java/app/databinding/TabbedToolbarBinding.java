/*
 * Binds a tabbed header screen through an eleven-slot array: slots 0 to 4 (the ConstraintLayout
 * root, toolbar, title text, tab layout and a FrameLayout) come from layout tags, and slots 5 to
 * 10 come from the IDs in sViewsWithIds. The constructor passes slots 1 to 10 to the base class in
 * its parameter order, keeps slot 0 as root and clears the tags of the five tagged views. Each
 * pass with dirty bit 0x1 set runs applyViewFlags on titleView, containerLayout, tabLayout and
 * toolbar, each with its own fixed set of flags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class TabbedToolbarBinding extends TabPagerBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // The header background at slot 5 is cast to a plain View and the header bottom at slot 8
        // to Space; the view pager (9) and the error message (10) are the last ID-mapped slots.
        sViewsWithIds.put(R.id.headerBackground, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.editDoneButton, 7);
        sViewsWithIds.put(R.id.headerBottom, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.errorMessage, 10);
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
            app.util.CoroutineUtils.applyViewFlags(this.titleView, true, false, true, false, false, false, false, false);
            app.util.CoroutineUtils.applyViewFlags(this.containerLayout, false, false, false, true, false, false, false, false);
            app.util.CoroutineUtils.applyViewFlags(this.tabLayout, false, false, false, false, true, false, true, false);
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
    public TabbedToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots hold the five tagged views at 0 to 4 and the six ID-mapped views at 5 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TabbedToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7], (FrameLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[10], (android.view.View) bindings[5]
            , (android.widget.Space) bindings[8], (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1], (androidx.viewpager2.widget.ViewPager2) bindings[9]
        );
        this.titleView.setTag(null);
        this.containerLayout.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbar.setTag(null);
        // Attaching the binding to the root lets the data binding library return this instance for
        // the view later.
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
