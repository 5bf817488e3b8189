/*
 * Binds a settings row whose views fill a six-slot array: slot 0 is the ConstraintLayout root from
 * its layout tag, and slots 1 to 5 are the icon container, icon, title, subtitle and switch, found
 * by ID. The private constructor passes slots 1 to 5 to the base class in its parameter order,
 * then sets up the root. Whenever dirty bit 0x1 is set, executeBindings makes one applyViewFlags
 * call on the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class LocationSettingBinding extends SwitchRowBindingBase {

    /**
     * Each pair sends a view ID to its array slot; for example, R.id.locationSwitch goes to
     * bindings[5], which the constructor casts to SwitchMaterial.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.locationIconContainer, 1);
        sViewsWithIds.put(R.id.locationIcon, 2);
        sViewsWithIds.put(R.id.locationTitle, 3);
        sViewsWithIds.put(R.id.locationSubtitle, 4);
        sViewsWithIds.put(R.id.locationSwitch, 5);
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
            app.util.CoroutineUtils.applyViewFlags(this.root, true, false, true, false, false, false, false, false);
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
    public LocationSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LocationSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is icon, container, subtitle, switch, title, which is slots 2, 1, 4, 5,
        // 3; it follows the base constructor's parameters rather than the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2], (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4], (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (android.widget.TextView) bindings[3]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind() runs last, once the views, the root tag and the dirty bit are all in place.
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
