/*
 * Binds a ConstraintLayout row to its icon, icon background, title and subtitle views, and runs
 * one fixed call on each pass. mapBindings fills five slots: slot 0 is the root found by tag, and
 * slots 1 to 4 come from the id table. The constructor passes the root as contentLayout, clears
 * its tag, registers on the root and marks bit 0x1 dirty. executeBindings then calls
 * applyViewFlags on contentLayout once per pass in which that bit was set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class RuleTypeBinding extends RuleTypeBindingBase  {

    /**
     * The ids map to slots 1 to 4. R.id.ruleTypeSubtitle at slot 4 and R.id.ruleTypeTitle at slot
     * 3 are both TextViews, passed to the base as subtitleView and then titleView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ruleTypeIconBackground, 1);
        sViewsWithIds.put(R.id.ruleTypeIcon, 2);
        sViewsWithIds.put(R.id.ruleTypeTitle, 3);
        sViewsWithIds.put(R.id.ruleTypeSubtitle, 4);
    }

    public RuleTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RuleTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only contentLayout was found by tag, so it is the only view whose tag is cleared.
        this.contentLayout.setTag(null);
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
            app.util.CoroutineUtils.applyViewFlags(this.contentLayout, true, false, true, false, false, false, false, false);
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
