/*
 * Binds a rule list item through an eight-slot array: slots 0 to 2 (the FrameLayout frameRoot, the
 * ConstraintLayout rootLayout2 and the base class's rootLayout) come from layout tags, and slots 3
 * to 7 come from sViewsWithIds. The constructor hands slots 2 to 7 to the base class, keeps slots
 * 0 and 1 in its own fields and clears the tags of all three tagged views. A pass with bit 0x1 set
 * calls applyViewFlags with the same arguments on rootLayout and rootLayout2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class RuleItemBinding extends RuleListBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // The delete button at slot 3 is passed as leadingIcon, and the rule icon background at
        // slot 4 fills the base's frameRoot parameter. The rule icon at slot 5 becomes
        // trailingIcon, and the title and subtitle take slots 6 and 7.
        sViewsWithIds.put(R.id.deleteIconButton, 3);
        sViewsWithIds.put(R.id.ruleIconBackground, 4);
        sViewsWithIds.put(R.id.ruleIcon, 5);
        sViewsWithIds.put(R.id.ruleTitle, 6);
        sViewsWithIds.put(R.id.ruleSubtitle, 7);
    }
    // views
    public final android.widget.FrameLayout frameRoot;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.CoroutineUtils.applyViewFlags(this.rootLayout, true, false, true, false, false, false, false, false);
            app.util.CoroutineUtils.applyViewFlags(this.rootLayout2, true, false, true, false, false, false, false, false);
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
    public RuleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RuleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5], (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6]
        );
        // rootLayout is the base-class field set from bindings[2], so it is already assigned by
        // the time its tag is cleared here.
        this.rootLayout.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout2.setTag(null);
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
