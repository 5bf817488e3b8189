/*
 * Binds a card item layout whose views fill a six-slot array: slots 0 and 1 come from layout tags,
 * and slots 2 to 5 come from the view IDs in sViewsWithIds. The public constructor maps the views,
 * and the private one hands them to the superclass, clears their tags and sets the single dirty
 * bit. requestRebind then schedules executeBindings, whose only work is one applyViewFlags call on
 * the inner LinearLayout whenever bit 0x1 is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class AppItemBinding extends CardBindingBase {

    /**
     * mapBindings puts each view carrying one of these IDs at the paired index, so R.id.checkMark
     * lands in bindings[5] and R.id.appName in bindings[3].
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appIcon, 2);
        sViewsWithIds.put(R.id.appName, 3);
        sViewsWithIds.put(R.id.checkMarkContainer, 4);
        sViewsWithIds.put(R.id.checkMark, 5);
    }
    // views
    public final android.widget.LinearLayout mboundView1;
    /**
     * The constructor replaces this with 0x1L before it calls requestRebind().
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so an invalidateAll that arrives
        // during a pass sets the bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.CoroutineUtils.applyViewFlags(this.mboundView1, false, false, false, false, true, false, true, false);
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
    public AppItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AppItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the MaterialCardView, is the tagged root; slot 4, the check-mark container, is
        // passed last even though the check mark at slot 5 comes before it.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0], (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
        );
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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
