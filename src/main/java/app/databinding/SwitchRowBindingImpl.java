/*
 * Finds the root constraint layout, the app icon, the app name and the switch of an app row. It
 * hands the last three to the base class, keeps the root, ties the binding to the root view and
 * marks one dirty bit. Each pending pass gives the root layout a fixed flag set through
 * CoroutineUtils.applyViewFlags. No variable is bound, so setVariable always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenralio.parent.R;

import app.util.CoroutineUtils;

public class SwitchRowBindingImpl extends SwitchRowBinding {

    /**
     * The icon, name and switch fill slots 1 to 3 by id. Slot 0, the root, comes from its binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appIcon, 1);
        sViewsWithIds.put(R.id.appName, 2);
        sViewsWithIds.put(R.id.allowedSwitch, 3);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SwitchRowBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, by binding index
    private SwitchRowBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 3, the switch, is passed first to match the base constructor's order.
        super(
                component,
                view,
                0,
                (SwitchMaterial) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bit is copied and cleared inside the lock, which keeps a concurrent invalidateAll
        // from being lost; that call sets the bit again and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            CoroutineUtils.applyViewFlags(this.rootLayout, true, false, true, false, false, false, false, false);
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
