/*
 * Binds a ConstraintLayout row holding a title and a switch. The root comes from its binding tag
 * and the two children from the id table, so only the root tag is cleared. With no variables, the
 * only work is a constant CoroutineUtils.applyViewFlags call on the root whenever bit 1 of
 * dirtyFlags is set, which the constructor and invalidateAll do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.util.CoroutineUtils;
import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

public class TitleSwitchItemBinding extends TitleSwitchBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        // Slots 1 and 2 follow the root in slot 0; neither child has a binding tag, so both are
        // found only through this table.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.toggleSwitch, 2);
    }

    public TitleSwitchItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings is asked for three slots, one more than the highest index in the id table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private TitleSwitchItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1], (SwitchMaterial) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is the only flag, so each pass either reapplies the root setup or, with flags 0,
        // does nothing.
        if ((flags & 1) != 0) {
            CoroutineUtils.applyViewFlags(this.rootLayout, true, false, true, false, false, false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no fields are observed and no change is reported; false means
        // no rebind is requested.
        return false;
    }
}
